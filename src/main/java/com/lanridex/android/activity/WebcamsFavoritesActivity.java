/*
 * Shows WebcamsFavoritesFragment and uses the window's indeterminate progress indicator rather
 * than a menu loader. A receiver turns the indicator on for
 * WEBCAMS_FAVORITES_ACTIVITY_REFRESH_ACTION and off for
 * WEBCAMS_FAVORITES_ACTIVITY_LOADING_IS_FINISHED. It is registered in onCreate and unregistered in
 * onDestroy.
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
import com.lanridex.android.fragment.WebcamsFavoritesFragment;

/**
 * The favorite webcams activity.
 */
@LanriDexInterface.ActivityParameters(fragmentClass = WebcamsFavoritesFragment.class, menuBehavior = LanriDexEnum.MenuBehavior.ShowUp)
public final class WebcamsFavoritesActivity extends LanriDexActivity {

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

		intentFilter = new IntentFilter();

		intentFilter.addAction(LanriDexConstants.WEBCAMS_FAVORITES_ACTIVITY_LOADING_IS_FINISHED);
		intentFilter.addAction(LanriDexConstants.WEBCAMS_FAVORITES_ACTIVITY_REFRESH_ACTION);

		broadcastReceiver = new BroadcastReceiver() {

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void onReceive(final Context context, final Intent intent) {

				if (intent != null) {
					if (LanriDexConstants.WEBCAMS_FAVORITES_ACTIVITY_LOADING_IS_FINISHED.equals(intent.getAction())) {
						setSupportProgressBarIndeterminateVisibility(false);
					} else if (LanriDexConstants.WEBCAMS_FAVORITES_ACTIVITY_REFRESH_ACTION.equals(intent.getAction())) {
						setSupportProgressBarIndeterminateVisibility(true);
					}
				}
			}
		};

		// The indicator starts visible until the first finished broadcast; this works because
		// requestProgressBar returns true, so the parent requested the feature before setting the
		// content view.
		setSupportProgressBarIndeterminateVisibility(true);
		// Registered right in onCreate because nothing here waits for a menu item, unlike the
		// activities that drive a refresh item.
		registerReceiver(broadcastReceiver, intentFilter);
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
	protected boolean requestProgressBar() {
		// True makes the parent request FEATURE_INDETERMINATE_PROGRESS in onCreate, which the
		// visibility calls in this class rely on.
		return true;
	}

	@Override
	protected boolean doFragmentTransactionInParent() {
		return true;
	}

}
