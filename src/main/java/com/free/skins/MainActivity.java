/*
 * Hosts a two-tab screen that swaps fragments in one container, shows a stored alert once, and
 * runs the presenter's update check, either at once or, on newer Android, only after write-storage
 * permission is granted. Every touch goes to a gesture detector whose callback, onShowAd, requests
 * a Google interstitial and loads a StartApp ad. The ad listener then shows the interstitial when
 * it loads, or the StartApp ad when it fails. The isActiveClicked flag records which tab is shown,
 * so repeated taps on the same tab skip the fragment swap.
 */
package com.free.skins;

import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.free.skins.fragments.CategoryFragment;
import com.free.skins.fragments.FavoritesFragment;
import com.free.skins.fragments.ItemsFragment;
import com.free.skins.interfaces.TouchListener;
import com.free.skins.operations.GestureTap;
import com.free.skins.presenters.MainPresenter;
import com.free.skins.utils.Dialogs;
import com.free.skins.utils.Preferences;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

public class MainActivity extends AppCompatActivity implements TouchListener{

    @Bind(R.id.imageViewTabActive) ImageView iv_active;
    @Bind(R.id.imageViewTabFavorites) ImageView iv_favorite;
    Preferences mPreferences;
    MainPresenter mPresenter;
    Dialogs dialogs;

    InterstitialAd mInterstitialAd;
    StartAppAd startAppAd;

    GestureDetector detector;

    /**
     * Requested at runtime on API 23 and up; the request code below ties the answer in
     * onRequestPermissionsResult back to this request.
     */
    String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    final int permsRequestCode = 355;
    /**
     * True while the active (category or items) tab is shown, false while favorites is shown; the
     * tab handlers read it to skip a redundant fragment replace.
     */
    boolean isActiveClicked;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        startAppAd = new StartAppAd(this);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_ad_unit_id));
        // Installs the listener only; nothing is loaded here, since loading waits for onShowAd.
        setAdListener();

        dialogs = new Dialogs(this);
        mPresenter = new MainPresenter(this);
        mPreferences = Preferences.getInstance(this);

        // Binds the @Bind views and @OnClick handlers; it comes after setContentView because the
        // views are looked up in the inflated layout.
        ButterKnife.bind(this);

        // Clears the stored lock flag each time this activity is created.
        setIsLocked(false);

        // The alert text and title come from preferences, and the flag is reset right after, so
        // the alert appears once each time the flag is set.
        if (mPreferences.getBoolean("if_need_alert")) {
            dialogs.showAlert(
                    mPreferences.getString("db_message"),
                    mPreferences.getString("db_title"));

            mPreferences.saveBoolean("if_need_alert", false);
        }

        // LOLLIPOP_MR1 is API 22, so the runtime request runs on API 23 and later; older versions
        // grant the permission at install and check for updates at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            requestPermissions(perms, permsRequestCode);
        } else mPresenter.checkUpdates();

        startActiveFragment();
        // Matches the fragment just started, so a first tap on the active tab does nothing.
        isActiveClicked = true;

        // GestureTap gets this activity as its TouchListener, which is how its gestures reach
        // onShowAd.
        detector = new GestureDetector(this, new GestureTap(this, this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event before normal dispatch, and its result is ignored, so child
        // views still get every touch.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void setAdListener(){
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Falls back to the StartApp ad when the Google interstitial cannot load.
                startAppAd.showAd();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows the interstitial as soon as it arrives, so a successful load after
                // onShowAd leads straight to a visible ad.
                mInterstitialAd.show();
            }
        });
    }

    @Override
    protected void onStop() {
        // Resets two fields on the shared App object whenever this activity stops.
        super.onStop();
        ((App) getApplication()).counter = 0;
        ((App) getApplication()).isTwoClicks = true;
    }


    /**
     * This method set value to preferences.
     *
     * @param isLocked boolean value
     */
    private void setIsLocked(boolean isLocked) {
        mPreferences.saveBoolean("is_locked", isLocked);
    }

    /**
     * This method request new interstitial ad.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * This method starts category fragment if there is a plist table,
     * otherwise the items fragment.
     */
    public void startActiveFragment() {
        // isPlistTable decides which fragment the active tab holds; the items list is titled with
        // the app name.
        if (mPresenter.isPlistTable()){
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, CategoryFragment.newInstance());
            transaction.commit();
        } else {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container,
                    ItemsFragment.getInstance(getString(R.string.app_name)));
            transaction.commit();
        }
    }

    /**
     * This method starts favorites fragment.
     */
    public void startFavoritesFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, FavoritesFragment.newInstance());
        transaction.commit();
    }

    @OnClick(R.id.imageViewTabActive) void onTabActiveClick(){
        // Acts only when switching from favorites: highlights this tab, sets the other to red2,
        // and replaces the fragment.
        if (!isActiveClicked) {
            iv_active.setBackgroundResource(R.drawable.active_bar);
            iv_favorite.setBackgroundColor(ContextCompat.getColor(this, R.color.red2));
            startActiveFragment();
        }
        isActiveClicked = true;
    }

    @OnClick(R.id.imageViewTabFavorites) void onTabFavoritesClick() {
        // Mirror of the active tab handler: swaps only when the active tab is currently shown.
        if (isActiveClicked) {
            iv_favorite.setBackgroundResource(R.drawable.active_bar);
            iv_active.setBackgroundColor(ContextCompat.getColor(this, R.color.red2));
            startFavoritesFragment();
        }
        isActiveClicked = false;
    }

    @Override
    public void onShowAd() {
        // Starts both ad loads; the Google result is handled by the listener set in setAdListener.
        requestNewInterstitial();
        startAppAd.loadAd();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // A denied or empty result skips the update check, so on API 23 and up updates are
            // checked only with the permission granted.
            case permsRequestCode:
                // grantResults is empty when the request was interrupted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    mPresenter.checkUpdates();
                }
                break;
        }
    }
}
