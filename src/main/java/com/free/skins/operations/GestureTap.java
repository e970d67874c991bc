/*
 * Counts single taps in the shared App object and fires the listener on the tap that brings the
 * count to 2, but only while isTwoClicks is still set.
 */
package com.free.skins.operations;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.free.skins.App;
import com.free.skins.interfaces.TouchListener;

public class GestureTap extends GestureDetector.SimpleOnGestureListener {

    App mApp;
    TouchListener mListener;

    public GestureTap(Context context, TouchListener listener) {
        mApp = (App) context.getApplicationContext();
        mListener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Pre-increment means the first tap gives 1 and the second gives 2, which fires. The count
        // keeps rising after that, so equality never holds again without a reset.
        if (++mApp.counter == 2 && mApp.isTwoClicks) {
            mApp.isTwoClicks = false;
            mListener.onShowAd();
        }
        // false reports the tap as not consumed.
        return false;
    }
}
