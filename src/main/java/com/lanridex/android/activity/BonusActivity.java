/*
 * Shows BonusFragment and turns the refresh menu item into a loader while content loads. The
 * loader appears as soon as the menu is built and again on each refresh tap, which also broadcasts
 * BONUS_ACTIVITY_REFRESH_ACTION. It is removed when BONUS_ACTIVITY_LOADING_IS_FINISHED arrives.
 * The receiver is created in onCreate, registered when the options menu is built and unregistered
 * in onDestroy.
 */
package com.lanridex.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.lanridex.android.LanriDexConstants;
import com.lanridex.android.LanriDexEnum;
import com.lanridex.android.LanriDexInterface;
import com.lanridex.android.R;
import com.lanridex.android.fragment.BonusFragment;

/**
 * The bonus activity.
 */
@LanriDexInterface.ActivityParameters(fragmentClass = BonusFragment.class, menuBehavior = LanriDexEnum.MenuBehavior.ShowUp)
public final class BonusActivity extends LanriDexActivity {

	/**
	 * The refresh item.
	 */
	private MenuItem refresh;

	/**
	 * The broadcast receiver.
	 */
	private BroadcastReceiver broadcastReceiver;

	/**
	 * The intent filter of the receiver.
	 */
	private IntentFilter intentFilter;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Only the finished action is filtered, so the refresh broadcast this activity sends does
		// not come back to it.
		intentFilter = new IntentFilter(LanriDexConstants.BONUS_ACTIVITY_LOADING_IS_FINISHED);

		broadcastReceiver = new BroadcastReceiver() {

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void onReceive(final Context context, final Intent intent) {
				if (intent != null && LanriDexConstants.BONUS_ACTIVITY_LOADING_IS_FINISHED.equals(intent.getAction())) {
					// refresh is assigned in onCreateOptionsMenu before the receiver is
					// registered, so it is set whenever this runs.
					undisplayLoader(refresh);
				}
			}
		};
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

		// Refresh.
		getMenuInflater().inflate(R.menu.menu_refresh, menu);
		refresh = menu.findItem(R.id.refresh);

		displayLoader(refresh);
		registerReceiver(broadcastReceiver, intentFilter);

		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		boolean worked = false;

		// The item is matched by its title text, not its id, so the menu title must equal the
		// ac_refresh string for refresh to work.
		if (getString(R.string.ac_refresh).equals(item.getTitle())) {
			displayLoader(refresh);
			sendBroadcast(new Intent(LanriDexConstants.BONUS_ACTIVITY_REFRESH_ACTION));
			worked = true;
		} else {
			// Every other item, the home arrow included, goes to the parent, which handles home
			// and returns false for the rest.
			worked = super.onOptionsItemSelected(item);
		}

		return worked;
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
		return true;
	}

}
