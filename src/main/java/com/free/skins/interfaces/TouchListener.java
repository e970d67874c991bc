/*
 * Callback that GestureTap calls on the qualifying tap to show an ad.
 */
package com.free.skins.interfaces;

public interface TouchListener {
    void onShowAd();
}
