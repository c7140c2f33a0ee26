/*
 * Shows one webcam received under WEBCAM_EXTRA, lets the user mark it as a favorite in the shared
 * preferences file, and shows the refresh item as a loader while the fragment reloads. It does not
 * add the fragment in onCreate. Instead it calls fragmentTransaction on each resume and each
 * configuration change, which puts a new fragment in place each time. A receiver registered when
 * the menu is built hides the loader on WEBCAM_ACTIVITY_LOADING_IS_FINISHED and shows it on
 * WEBCAM_ACTIVITY_REFRESH_ACTION; onDestroy unregisters it.
 */
package com.lanridex.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.lanridex.android.LanriDexConstants;
import com.lanridex.android.LanriDexEnum;
import com.lanridex.android.LanriDexInterface;
import com.lanridex.android.R;
import com.lanridex.android.bo.Webcam;
import com.lanridex.android.fragment.WebcamFragment;

/**
 * The webcam activity.
 *
 */
@LanriDexInterface.ActivityParameters(fragmentClass = WebcamFragment.class, menuBehavior = LanriDexEnum.MenuBehavior.ShowUp)
public final class WebcamActivity extends LanriDexActivity {

    /**
     * The refresh item.
     */
    private MenuItem refresh;

    /**
     * The favorite item.
     */
    private MenuItem favorite;

    /**
     * The current webcam in full screen.
     */
    private Webcam webcam;

    /**
     * Is the current webcam a favorite?
     */
    private boolean isFavorite;

    /**
     * The broadcast receiver.
     */
    private BroadcastReceiver broadcastReceiver;

    /**
     * The intent filter of the receiver.
     */
    private IntentFilter intentFilter;

    /**
     * Is the fragment being launched?
     */
    private boolean isFirstDisplay;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        isFirstDisplay = true;
        // The webcam extra is required: with no extras bundle or no value under the key, this
        // lookup or the id read below throws.
        webcam = (Webcam) getIntent().getExtras().get(LanriDexConstants.WEBCAM_EXTRA);

        // A webcam counts as a favorite when its id as a string exists as a key; the stored value
        // is never read.
        isFavorite = getSharedPreferences(LanriDexConstants.PREFERENCES_NAME,
                Context.MODE_PRIVATE).contains(String.valueOf(webcam.id));

        intentFilter = new IntentFilter();

        intentFilter.addAction(LanriDexConstants.WEBCAM_ACTIVITY_LOADING_IS_FINISHED);
        intentFilter.addAction(LanriDexConstants.WEBCAM_ACTIVITY_REFRESH_ACTION);

        broadcastReceiver = new BroadcastReceiver() {

            /**
             * {@inheritDoc}
             */
            @Override
            public void onReceive(final Context context, final Intent intent) {

                if (intent != null) {
                    if (LanriDexConstants.WEBCAM_ACTIVITY_LOADING_IS_FINISHED.equals(intent.getAction())) {
                        undisplayLoader(refresh);
                    } else if (LanriDexConstants.WEBCAM_ACTIVITY_REFRESH_ACTION.equals(intent.getAction())) {
                        displayLoader(refresh);
                    }
                }
            }
        };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        super.onResume();

        // A new fragment replaces the content on every resume, the first one after onCreate
        // included.
        fragmentTransaction();

        // On the first resume the menu may not be built yet and refresh can still be null; the
        // flag, cleared in onPause, limits this call to later resumes, when the item exists.
        if (!isFirstDisplay) {
            displayLoader(refresh);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        super.onPause();

        isFirstDisplay = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The fragment is rebuilt for the new configuration, so a rotation reloads the webcam.
        fragmentTransaction();

        // Only landscape and portrait show the loader; any other orientation value skips it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            displayLoader(refresh);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();

        unregisterReceiver(broadcastReceiver);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        final MenuInflater menuInflater = getMenuInflater();

        // Favorite item.
        menuInflater.inflate(R.menu.menu_favorite, menu);

        // Refresh.
        menuInflater.inflate(R.menu.menu_refresh, menu);
        refresh = menu.findItem(R.id.refresh);

        // Favorite.
        favorite = menu.findItem(R.id.favorite);
        // updateFavoriteIcon reads favorite, so it must run after the lookup above.
        updateFavoriteIcon();

        displayLoader(refresh);
        // Registered only after refresh is assigned, so the receiver's callbacks always find the
        // item set.
        registerReceiver(broadcastReceiver, intentFilter);
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        boolean worked = true;

        // Refresh shows the loader directly and then broadcasts; the receiver of this activity
        // hears that broadcast and shows the loader again.
        if (getString(R.string.ac_refresh).equals(item.getTitle())) {
            displayLoader(refresh);
            sendBroadcast(new Intent(LanriDexConstants.WEBCAM_ACTIVITY_REFRESH_ACTION));
        } else {
            if (getString(R.string.ac_favorite).equals(item.getTitle())) {
                if (isFavorite) {
                    // Removing the key unmarks the webcam and putting true marks it, since only
                    // the key's presence is checked elsewhere.
                    getSharedPreferences(LanriDexConstants.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().remove(String.valueOf(webcam.id)).commit();
                } else {
                    getSharedPreferences(LanriDexConstants.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(webcam.id), true)
                            .commit();
                }

                // The flag is flipped after the write so the icon and the next tap match the
                // stored state.
                isFavorite = !isFavorite;

                updateFavoriteIcon();
            }

            // A favorite tap also falls through to the parent, which returns false for this id, so
            // worked ends false for it.
            worked = super.onOptionsItemSelected(item);
        }

        return worked;
    }

    /**
     * Updates the favorite icon.
     */
    private void updateFavoriteIcon() {
        // Called from onCreateOptionsMenu and after each toggle; favorite must already be set by
        // the menu lookup.
        if (isFavorite) {
            favorite.setIcon(R.drawable.ic_favorite_yellow);
        } else {
            favorite.setIcon(R.drawable.ic_favorite_white);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean requestProgressBar() {
        return false;
    }

    @Override
    protected boolean doFragmentTransactionInParent() {
        // False because this activity adds its fragment from onResume and onConfigurationChanged
        // instead.
        return false;
    }
}
