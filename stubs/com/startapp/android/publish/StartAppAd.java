// StartApp SDK stand-in.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public void loadAd() {
    }

    public boolean showAd() {
        // Always false here, as if no ad were ready.
        return false;
    }
}
