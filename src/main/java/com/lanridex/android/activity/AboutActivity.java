/*
 * Shows AboutFragment in the shared drawer layout with an up arrow instead of the drawer
 * indicator; no window progress bar is requested and the parent adds the fragment during onCreate.
 */
package com.lanridex.android.activity;

import com.lanridex.android.LanriDexEnum;
import com.lanridex.android.LanriDexInterface;
import com.lanridex.android.fragment.AboutFragment;

/**
 * The about activity.
 */
@LanriDexInterface.ActivityParameters(fragmentClass = AboutFragment.class, menuBehavior = LanriDexEnum.MenuBehavior.ShowUp)
public final class AboutActivity extends LanriDexActivity {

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
