/*
 * Hosts the webcams map and drives a loader in its refresh menu item. Creating the menu shows the
 * loader and starts listening for WEBCAMS_MAP_ACTIVITY_LOADING_IS_FINISHED, which hides the loader
 * again. Tapping refresh shows the loader and broadcasts WEBCAMS_MAP_ACTIVITY_REFRESH_ACTION,
 * which WebcamsMapFragment answers by loading its markers again. The refresh field is set only in
 * onCreateOptionsMenu, so both the receiver and the tap handler rely on the menu having been
 * created first.
 */
package com.lanridex.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Menu;
import android.view.MenuItem;

import com.lanridex.android.LanriDexConstants;
import com.lanridex.android.LanriDexEnum;
import com.lanridex.android.LanriDexInterface;
import com.lanridex.android.R;
import com.lanridex.android.fragment.WebcamsMapFragment;

/**
 * The webcams map activity.
 */
@LanriDexInterface.ActivityParameters(fragmentClass = WebcamsMapFragment.class, menuBehavior = LanriDexEnum.MenuBehavior.ShowUp)
public final class WebcamsMapActivity extends LanriDexActivity {

    /**
     * The refresh item.
     */
    private MenuItem refresh;

    /**
     * Ends the loader when the markers are on the map.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Hides the loader on the item that onCreateOptionsMenu stored.
            undisplayLoader(refresh);
        }
    };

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
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        refresh = menu.findItem(R.id.refresh);

        // The loader goes on as soon as the item exists, and the finish receiver is registered in
        // the same step, so the end of loading always has an item to update.
        displayLoader(refresh);
        registerReceiver(broadcastReceiver, new IntentFilter(LanriDexConstants.WEBCAMS_MAP_ACTIVITY_LOADING_IS_FINISHED));
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            // The loader is shown before the broadcast so that it is already up if the fragment
            // answers quickly.
            displayLoader(refresh);
            sendBroadcast(new Intent(LanriDexConstants.WEBCAMS_MAP_ACTIVITY_REFRESH_ACTION));
            return true;
        }
        // Other items go to the base activity.
        return super.onOptionsItemSelected(item);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean requestProgressBar() {
        // Returns false because this screen shows its progress in the refresh item's loader rather
        // than in the window spinner.
        return false;
    }

    @Override
    protected boolean doFragmentTransactionInParent() {
        return true;
    }
}
