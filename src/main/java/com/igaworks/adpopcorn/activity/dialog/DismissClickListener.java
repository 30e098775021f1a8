/*
 * Closes the customer service dialog when clicked; the header's back button uses this listener, so
 * going back sends nothing.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.view.View;

class DismissClickListener
        implements android.view.View.OnClickListener
{

    DismissClickListener(CustomerServiceDialog customerservicedialog)
    {
        owner = customerservicedialog;
    }

    public void onClick(View view)
    {
        owner.dismiss();
    }

    final CustomerServiceDialog owner;
}
