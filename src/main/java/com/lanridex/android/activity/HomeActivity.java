/*
 * Shows HomeFragment in the shared layout with the drawer indicator enabled, so the home button
 * opens and closes the drawer; the parent adds the fragment during onCreate and no window progress
 * bar is requested.
 */
package com.lanridex.android.activity;

import com.lanridex.android.LanriDexEnum;
import com.lanridex.android.LanriDexInterface;
import com.lanridex.android.fragment.HomeFragment;

/**
 * The home activity.
 */
@LanriDexInterface.ActivityParameters(fragmentClass = HomeFragment.class, menuBehavior = LanriDexEnum.MenuBehavior.ShowDrawer)
public final class HomeActivity extends LanriDexActivity {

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
