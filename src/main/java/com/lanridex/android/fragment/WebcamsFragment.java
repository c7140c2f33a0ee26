/*
 * Fills the webcams list by starting LoadWebcamsTask with the host activity and the ListView as
 * soon as the view exists. It has no refresh action, so the list loads once for each view created.
 */
package com.lanridex.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanridex.android.LanriDexInterface;
import com.lanridex.android.R;
import com.lanridex.android.task.LoadWebcamsTask;

/**
 * The list of all the webcams.
 */
@LanriDexInterface.FragmentParameters(fragmentLayoutResourceId = R.layout.fragment_webcams)
public final class WebcamsFragment extends LanriDexFragment {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new LoadWebcamsTask(getActivity(), (ListView) view.findViewById(R.id.webcams)).execute();
    }
}
