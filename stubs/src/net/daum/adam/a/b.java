// Stand-in for the Daum Ad@m banner view. There is no Daum ad server here, so once the view is
// attached to a window it reports a failed request to its OnAdFailedListener (the game then
// falls back to its AdMob banner). It draws nothing, like a banner that got no ad.
package net.daum.adam.a;

import android.content.Context;
import android.view.View;

public class b extends View {

	t failedListener;
	String clientId;
	int requestInterval;
	q animationType;

	public b(Context context) {
		super(context);
	}

	public void setOnAdFailedListener(t listener) {
		failedListener = listener;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setRequestInterval(int seconds) {
		requestInterval = seconds;
	}

	public void setAnimationType(q type) {
		animationType = type;
	}

	// A destroyed view requests no more ads, so it reports no failure either.
	public void destroy() {
		failedListener = null;
	}

	// No ad, so the view takes no room.
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		post(new Runnable() {
			public void run() {
				if (failedListener != null) {
					failedListener.a(new net.daum.adam.a.a.b_2(), "no ad server (stand-in)");
				}
			}
		});
	}
}
