package com.lanridex.android.fragment;

import com.lanridex.android.LanriDexInterface;
import com.lanridex.android.R;

/**
 * The about page: its layout holds the text.
 */
@LanriDexInterface.FragmentParameters(fragmentLayoutResourceId = R.layout.fragment_about)
public final class AboutFragment extends LanriDexFragment {
}
