/*
 * Starts LoadFavoritesWebcamsTask once the view exists, handing it the list, the empty text and
 * the app's private preferences, where the favourites are kept. The fragment has no refresh
 * action, so the task runs once for each view created.
 */
package com.lanridex.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanridex.android.LanriDexConstants;
import com.lanridex.android.LanriDexInterface;
import com.lanridex.android.R;
import com.lanridex.android.task.LoadFavoritesWebcamsTask;

/**
 * The list of the favourite webcams, or the empty text when there is none.
 */
@LanriDexInterface.FragmentParameters(fragmentLayoutResourceId = R.layout.fragment_webcams)
public final class WebcamsFavoritesFragment extends LanriDexFragment {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opens the preferences with MODE_PRIVATE under PREFERENCES_NAME, the same store in which
        // FavoritesTest writes webcam ids as keys.
        new LoadFavoritesWebcamsTask(getActivity(), (ListView) view.findViewById(R.id.webcams), (TextView) view.findViewById(R.id.empty),
                getActivity().getSharedPreferences(LanriDexConstants.PREFERENCES_NAME, Context.MODE_PRIVATE)).execute();
    }
}
