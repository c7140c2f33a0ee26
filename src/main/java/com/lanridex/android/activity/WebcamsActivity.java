/*
 * Shows the list of all webcams in the fragment named by its ActivityParameters, with the window's
 * indeterminate progress spinning from creation until a WEBCAMS_ACTIVITY_LOADING_IS_FINISHED
 * broadcast arrives. The receiver is registered in onCreate and unregistered in onDestroy, so it
 * listens for the activity's whole life.
 */
package com.lanridex.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.lanridex.android.LanriDexConstants;
import com.lanridex.android.LanriDexEnum;
import com.lanridex.android.LanriDexInterface;
import com.lanridex.android.fragment.WebcamsFragment;

/**
 * The activity of all the webcams.
 */
@LanriDexInterface.ActivityParameters(fragmentClass = WebcamsFragment.class, menuBehavior = LanriDexEnum.MenuBehavior.ShowUp)
public final class WebcamsActivity extends LanriDexActivity {

    /**
     * Ends the window progress when the list is loaded.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Runs on each finish broadcast, and turning the spinner off a second time changes
            // nothing, so repeated broadcasts need no guard.
            setSupportProgressBarIndeterminateVisibility(false);
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportProgressBarIndeterminateVisibility(true);
        registerReceiver(broadcastReceiver, new IntentFilter(LanriDexConstants.WEBCAMS_ACTIVITY_LOADING_IS_FINISHED));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration made in onCreate, so the activity does not leak its
        // receiver once it is destroyed.
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean requestProgressBar() {
        // Returns true because this screen uses the window spinner, unlike WebcamsMapActivity,
        // which shows its loader in the menu instead.
        return true;
    }

    @Override
    protected boolean doFragmentTransactionInParent() {
        return true;
    }
}
