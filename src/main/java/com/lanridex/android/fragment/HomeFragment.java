/*
 * Loads the traffic map page into the WebView once its view exists, with scripts enabled and a
 * WebClientObserver that reports HOME_ACTIVITY_LOADING_IS_FINISHED. Unlike the bonus page, it
 * keeps no fields and has no refresh action, so the page loads once for each view created.
 */
package com.lanridex.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanridex.android.LanriDexConstants;
import com.lanridex.android.LanriDexInterface;
import com.lanridex.android.R;
import com.lanridex.android.widget.WebClientObserver;

/**
 * The home page: the traffic map.
 */
@LanriDexInterface.FragmentParameters(fragmentLayoutResourceId = R.layout.fragment_page)
public final class HomeFragment extends LanriDexFragment {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final WebView webView = (WebView) view.findViewById(R.id.webView);
        final TextView empty = (TextView) view.findViewById(R.id.empty);

        // The traffic map is drawn by the page's scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadPage so that the observer sees the first load.
        webView.setWebViewClient(new WebClientObserver(getActivity(), webView, empty, LanriDexConstants.HOME_ACTIVITY_LOADING_IS_FINISHED));
        loadPage(webView, empty, LanriDexConstants.URL_MAP_BASE, LanriDexConstants.HOME_ACTIVITY_LOADING_IS_FINISHED);
    }
}
