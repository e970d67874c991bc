// AdMob SDK stand-in: every load fails.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    AdListener mListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd(AdRequest request) {
        // Always fails synchronously; the SDK loads asynchronously.
        mListener.onAdFailedToLoad(3);
    }

    public void show() {
    }
}
