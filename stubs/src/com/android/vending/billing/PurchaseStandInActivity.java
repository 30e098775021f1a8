// Stand-in for the Play store's purchase screen: it shows nothing and at once returns the
// result BillingServiceStandIn put in its intent (a cancelled purchase unless a test set paid).
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PurchaseStandInActivity extends Activity {

	static final String EXTRA_RESULT_CODE = "standin.RESULT_CODE";
	static final String EXTRA_RESULT_DATA = "standin.RESULT_DATA";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = getIntent().getParcelableExtra(EXTRA_RESULT_DATA);
		setResult(getIntent().getIntExtra(EXTRA_RESULT_CODE, RESULT_CANCELED), data);
		finish();
	}
}
