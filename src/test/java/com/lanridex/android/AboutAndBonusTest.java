/*
 * Robolectric tests that open the about and bonus screens through the drawer from a launched home
 * screen. They check the about text, and that the bonus WebView loads its URL with the menu loader
 * showing until the page finishes or fails. They also check that refresh loads the page again and
 * that offline the empty text shows and the loader still ends. assertLoading holds the loader's
 * visible rule: while loading, the refresh item is disabled and has an action view; otherwise it
 * is enabled and has none.
 */
package com.lanridex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The about and bonus screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAndBonusTest {

    @Test
    public void aboutShowsItsText() {
        final Activity about = Screens.openFromDrawer(Screens.launch(), R.id.about);

        final TextView text = (TextView) about.findViewById(R.id.aboutText);
        assertEquals(about.getString(R.string.about_text), text.getText().toString());
        assertTrue(text.isShown());
    }

    @Test
    public void bonusLoadsItsPageWithTheLoaderUntilTheEndAndOnRefresh() {
        final Activity bonus = Screens.openFromDrawer(Screens.launch(), R.id.bonus);
        final WebView webView = Screens.webView(bonus);
        final MenuItem refresh = Screens.menu(bonus).findItem(R.id.refresh);

        assertEquals(LanriDexConstants.URL_BONUS, shadowOf(webView).getLastLoadedUrl());
        assertLoading(true, refresh);

        // The client's finish callback is called by hand because Robolectric's WebView fetches
        // nothing; idle then lets the finish broadcast reach the activity.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, LanriDexConstants.URL_BONUS);
        Screens.idle();
        assertLoading(false, refresh);

        // Loading another URL first makes the next check prove that refresh loaded the bonus URL
        // again, rather than the first load's value simply remaining.
        webView.loadUrl("about:blank");
        Screens.tapMenuItem(bonus, R.id.refresh);
        assertEquals(LanriDexConstants.URL_BONUS, shadowOf(webView).getLastLoadedUrl());
        assertLoading(true, refresh);
    }

    @Test
    public void aPageErrorShowsTheEmptyTextAndEndsTheLoader() {
        final Activity bonus = Screens.openFromDrawer(Screens.launch(), R.id.bonus);
        final WebView webView = Screens.webView(bonus);

        // Simulates a host lookup failure through the client, which must hide the WebView and end
        // the loader just as a finished page does.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "unknown host", LanriDexConstants.URL_BONUS);
        Screens.idle();

        assertEquals(View.INVISIBLE, webView.getVisibility());
        assertTrue(bonus.findViewById(R.id.empty).isShown());
        assertLoading(false, Screens.menu(bonus).findItem(R.id.refresh));
    }

    @Test
    public void offlineBonusShowsTheEmptyTextAndEndsTheLoader() {
        final Activity home = Screens.launch();
        // Connectivity is cut after launch, so only the bonus screen opens offline and takes
        // loadPage's empty-text path.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        final Activity bonus = Screens.openFromDrawer(home, R.id.bonus);

        assertTrue(bonus.findViewById(R.id.empty).isShown());
        assertLoading(false, Screens.menu(bonus).findItem(R.id.refresh));
    }

    private static void assertLoading(final boolean loading, final MenuItem refresh) {
        // Enabled is the inverse of loading: the item cannot be tapped while its action view
        // stands in for it.
        assertEquals(!loading, refresh.isEnabled());
        if (loading) {
            assertNotNull(refresh.getActionView());
        } else {
            assertNull(refresh.getActionView());
        }
    }
}
