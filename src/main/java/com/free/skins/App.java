/*
 * Process-wide tap count and one-shot ad flag that GestureTap reads and updates.
 */
package com.free.skins;

import android.app.Application;

public class App extends Application {
    public int counter;
    public boolean isTwoClicks = true;
}
