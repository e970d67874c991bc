/*
 * Robolectric test that walks MainActivity through permission handling, the update alert, category
 * and favorites navigation, and the two-tap ad flag, all in one sequence.
 */
package com.free.skins;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity mActivity;

    /**
     * Runs pending fragment transactions so the list returned belongs to the current fragment.
     */
    ListView list() {
        mActivity.getFragmentManager().executePendingTransactions();
        return mActivity.findViewById(android.R.id.list);
    }

    /**
     * Feeds a permission result for the activity's own request code and returns the visible row
     * count.
     */
    int grant(int result) {
        mActivity.onRequestPermissionsResult(mActivity.permsRequestCode, null, new int[]{result});
        return list().getCount();
    }

    int click() {
        list().performItemClick(null, 0, 0);
        return list().getCount();
    }

    @Test
    public void walksTheJobs() {
        mActivity = Robolectric.setupActivity(MainActivity.class);
        // -1 (PERMISSION_DENIED) should show no rows, and 0 (PERMISSION_GRANTED) should show 2.
        assertEquals(0, grant(-1));
        assertEquals(2, grant(0));

        // A fresh activity is expected to install the bundled database and show the update alert.
        mActivity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Skins updated",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The first click opens the first category, which has 2 items. The second click toggles
        // that category's first item into favorites.
        assertEquals(2, click());
        click();
        mActivity.findViewById(R.id.imageViewTabFavorites).performClick();
        assertEquals(1, list().getCount());
        // The favorites tab shows that one item, and tapping it removes it.
        assertEquals(0, click());

        // Two taps a second apart register as two single taps, not a double tap, so the second one
        // fires onShowAd.
        for (int t = 0; t < 2000; t += 1000) {
            mActivity.dispatchTouchEvent(obtain(t, t, ACTION_DOWN, 1, 1, 0));
            mActivity.dispatchTouchEvent(obtain(t, t, ACTION_UP, 1, 1, 0));
        }
        App app = (App) mActivity.getApplication();
        assertFalse(app.isTwoClicks);
        // Stopping the activity is expected to reset the counter and re-arm the flag.
        mActivity.onStop();
        assertEquals(0, app.counter);
        assertTrue(app.isTwoClicks);
    }
}
