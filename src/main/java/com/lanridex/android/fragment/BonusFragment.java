/*
 * Shows the bonus web page in a WebView with scripts enabled, and loads it again whenever
 * BONUS_ACTIVITY_REFRESH_ACTION is broadcast while the fragment is resumed. Both the first load
 * and every refresh go through loadPage, which checks connectivity.
 * BONUS_ACTIVITY_LOADING_IS_FINISHED ends the loader whichever way the load ends.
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
 * The bonus page, loaded again on BonusActivity's refresh.
 */
@LanriDexInterface.FragmentParameters(fragmentLayoutResourceId = R.layout.fragment_page)
public final class BonusFragment extends LanriDexFragment {

    private WebView webView;

    private TextView empty;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView = (WebView) view.findViewById(R.id.webView);
        empty = (TextView) view.findViewById(R.id.empty);

        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before refresh so that the end of the very first load also reaches the
        // activity.
        webView.setWebViewClient(new WebClientObserver(getActivity(), webView, empty, LanriDexConstants.BONUS_ACTIVITY_LOADING_IS_FINISHED));
        // The first load runs from here; later loads come from the inherited refresh receiver.
        refresh();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String refreshAction() {
        return LanriDexConstants.BONUS_ACTIVITY_REFRESH_ACTION;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void refresh() {
        loadPage(webView, empty, LanriDexConstants.URL_BONUS, LanriDexConstants.BONUS_ACTIVITY_LOADING_IS_FINISHED);
    }
}
