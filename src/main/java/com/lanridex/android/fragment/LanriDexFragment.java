/*
 * Base fragment that inflates the layout named by the subclass's FragmentParameters and gives
 * subclasses two hooks: refreshAction names a broadcast, and refresh runs whenever that broadcast
 * arrives while the fragment is resumed. The receiver is registered in onResume and unregistered
 * in onPause, so refresh broadcasts sent while the fragment is paused are missed. loadPage is the
 * shared way to put a URL into a WebView, choosing by connectivity between loading the page and
 * showing the empty text.
 */
package com.lanridex.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanridex.android.LanriDexInterface;
import com.lanridex.android.LanriDexUtils;

/**
 * The mother fragment: it shows the layout that its FragmentParameters name.
 */
public abstract class LanriDexFragment extends Fragment {

    /**
     * Runs refresh on the refresh action that the activity sends.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            refresh();
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Every concrete subclass must carry FragmentParameters, because the annotation is read
        // from the runtime class and its layout id is used directly.
        final LanriDexInterface.FragmentParameters fragmentParameters = getClass().getAnnotation(LanriDexInterface.FragmentParameters.class);
        return inflater.inflate(fragmentParameters.fragmentLayoutResourceId(), container, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        // A null action means the fragment takes no refresh, so nothing is registered. Register
        // and unregister stay paired only while refreshAction returns the same value each time.
        if (refreshAction() != null) {
            getActivity().registerReceiver(refreshReceiver, new IntentFilter(refreshAction()));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        // This must mirror the test in onResume, because unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        if (refreshAction() != null) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
        super.onPause();
    }

    /**
     * The action on which the fragment, while shown, loads its content again: none here.
     */
    protected String refreshAction() {
        return null;
    }

    /**
     * Loads the content again, on refreshAction.
     */
    protected void refresh() {
    }

    /**
     * Loads the page in the web view, whose client swaps it for the empty text on an error and
     * then sends loadingIsFinishedAction. Offline, the empty text shows at once and the action is
     * sent once the screen, with its menu, is up.
     */
    protected void loadPage(final WebView webView, final TextView empty, final String url, final String loadingIsFinishedAction) {
        if (LanriDexUtils.NetWorkUtils.isOnline(getActivity())) {
            empty.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        } else {
            // INVISIBLE rather than GONE keeps the WebView's place in the layout.
            webView.setVisibility(View.INVISIBLE);
            empty.setVisibility(View.VISIBLE);
            final Intent loadingIsFinished = new Intent(loadingIsFinishedAction);
            // Posting on the empty view delays the broadcast past the current lifecycle call. Sent
            // at once, it could arrive before the activity registers its finish receiver later in
            // setup, and the loader would never end.
            empty.post(new Runnable() {

                @Override
                public void run() {
                    empty.getContext().sendBroadcast(loadingIsFinished);
                }
            });
        }
    }
}
