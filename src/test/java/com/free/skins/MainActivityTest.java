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

    ListView list() {
        mActivity.getFragmentManager().executePendingTransactions();
        return mActivity.findViewById(android.R.id.list);
    }

    @Test
    public void walksTheJobs() {
        mActivity = Robolectric.setupActivity(MainActivity.class);
        mActivity.onRequestPermissionsResult(mActivity.permsRequestCode, null, new int[]{-1});
        assertEquals(0, list().getCount());
        mActivity.onRequestPermissionsResult(mActivity.permsRequestCode, null, new int[]{0});
        assertEquals(2, list().getCount());

        mActivity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Skins updated",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        list().performItemClick(null, 0, 0);
        assertEquals(2, list().getCount());
        list().performItemClick(null, 0, 0);
        mActivity.findViewById(R.id.imageViewTabFavorites).performClick();
        assertEquals(1, list().getCount());
        list().performItemClick(null, 0, 0);
        assertEquals(0, list().getCount());

        for (int t = 0; t < 2000; t += 1000) {
            mActivity.dispatchTouchEvent(obtain(t, t, ACTION_DOWN, 1, 1, 0));
            mActivity.dispatchTouchEvent(obtain(t, t, ACTION_UP, 1, 1, 0));
        }
        App app = (App) mActivity.getApplication();
        assertFalse(app.isTwoClicks);
        mActivity.onStop();
        assertEquals(0, app.counter);
        assertTrue(app.isTwoClicks);
    }
}
