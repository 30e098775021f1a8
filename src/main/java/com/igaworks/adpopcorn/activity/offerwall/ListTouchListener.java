/*
 * Stops parent views from intercepting touches on this view so it keeps its own gestures.
 * Returning true consumes every touch event.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.view.MotionEvent;
import android.view.View;

// fields: activity
class ListTouchListener implements View.OnTouchListener {

    final OfferWallLayout activity;

    ListTouchListener(OfferWallLayout activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
