/*
 * Plays the video of the Webcam carried in the host activity's intent under WEBCAM_EXTRA, by
 * building a small HTML page around a video element and loading it into the WebView as data. The
 * page is built once in onViewCreated and kept in videoPage. refresh runs first from onViewCreated
 * and then on each WEBCAM_ACTIVITY_REFRESH_ACTION broadcast while the fragment is resumed, and it
 * loads the same markup without reading the intent again.
 */
package com.lanridex.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanridex.android.LanriDexConstants;
import com.lanridex.android.LanriDexInterface;
import com.lanridex.android.R;
import com.lanridex.android.bo.Webcam;
import com.lanridex.android.widget.WebClientObserver;

/**
 * The video of the webcam that WebcamActivity's intent carries, loaded again on its refresh.
 */
@LanriDexInterface.FragmentParameters(fragmentLayoutResourceId = R.layout.fragment_page)
public final class WebcamFragment extends LanriDexFragment {

    private WebView webView;

    private String videoPage;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The extra must be present; this is the Webcam that WebcamsAdapter or WebcamsMapFragment
        // put there.
        final Webcam webcam = (Webcam) getActivity().getIntent().getExtras().get(LanriDexConstants.WEBCAM_EXTRA);
        // The body is black and has no margin, and autoplay starts the video as soon as the page
        // loads. The webcam's url is placed into the source attribute as it stands.
        videoPage = "<html><body style=\"margin:0;background:#000\"><video width=\"" + LanriDexConstants.VIDEO_WIDTH + "\" height=\""
                + LanriDexConstants.VIDEO_HEIGHT + "\" autoplay controls><source src=\"" + webcam.url + "\" type=\""
                + LanriDexConstants.VIDEO_TYPE + "\"></video></body></html>";

        webView = (WebView) view.findViewById(R.id.webView);
        webView.setWebViewClient(new WebClientObserver(getActivity(), webView, (TextView) view.findViewById(R.id.empty),
                LanriDexConstants.WEBCAM_ACTIVITY_LOADING_IS_FINISHED));
        refresh();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String refreshAction() {
        return LanriDexConstants.WEBCAM_ACTIVITY_REFRESH_ACTION;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void refresh() {
        // The markup is loaded directly, with no base URL and no connectivity check, and the
        // video's source is fetched by the WebView itself.
        webView.loadDataWithBaseURL(null, videoPage, "text/html", LanriDexConstants.UTF8, null);
    }
}
