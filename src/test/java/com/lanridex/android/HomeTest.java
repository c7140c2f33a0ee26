/*
 * Robolectric tests of the launcher screen. They cover the traffic map page and its offline
 * fallback, and the drawer being opened and closed by the home button. They also cover each drawer
 * entry starting its screen and closing the drawer, the home button acting as back on other
 * screens, and the intents built by the rate and share entries. Drawer checks go through settle,
 * because the drawer's slide is an animation that Robolectric does not run by itself. For the
 * offline path, connectivity is cut through the ConnectivityManager shadow before launch.
 */
package com.lanridex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;

import com.lanridex.android.activity.AboutActivity;
import com.lanridex.android.activity.BonusActivity;
import com.lanridex.android.activity.HomeActivity;
import com.lanridex.android.activity.WebcamsActivity;
import com.lanridex.android.activity.WebcamsFavoritesActivity;
import com.lanridex.android.activity.WebcamsMapActivity;
import com.lanridex.android.widget.WebClientObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The home page, the drawer, rate and share.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void theLauncherShowsTheTrafficMap() {
        final Activity home = Screens.launch();

        assertTrue(home instanceof HomeActivity);
        final WebView webView = Screens.webView(home);
        // The launcher loads URL_MAP_BASE through a WebClientObserver, with the WebView shown and
        // the empty text gone.
        assertEquals(LanriDexConstants.URL_MAP_BASE, shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof WebClientObserver);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void offlineTheEmptyTextShowsInsteadOfTheMap() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network set before launch, loadPage takes its offline path from the very
        // first load.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);

        final Activity home = Screens.launch();

        // No URL was loaded at all, so the WebView stays blank behind the empty text.
        assertEquals(null, shadowOf(Screens.webView(home)).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, Screens.webView(home).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void onHomeTheHomeButtonOpensThenClosesTheDrawer() {
        final Activity home = Screens.launch();
        final DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawerLayout);

        // The same home button first opens the drawer and then closes it. isDrawerVisible is
        // checked at the end because it only turns false once the slide has fully finished.
        shadowOf(home).clickMenuItem(android.R.id.home);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        shadowOf(home).clickMenuItem(android.R.id.home);
        settle(drawer);
        assertFalse(drawer.isDrawerVisible(Gravity.LEFT));
    }

    @Test
    public void eachDrawerEntryOpensItsScreenAndClosesTheDrawer() {
        final Activity home = Screens.launch();
        final DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawerLayout);
        final int[] entries = {R.id.about, R.id.bonus, R.id.webcamsAll, R.id.webcamsMap, R.id.webcamsFavorites};
        final Class<?>[] screens = {AboutActivity.class, BonusActivity.class, WebcamsActivity.class, WebcamsMapActivity.class,
                WebcamsFavoritesActivity.class};

        for (int i = 0; i < entries.length; i++) {
            // The drawer is opened again on each pass because each entry's tap closes it.
            drawer.openDrawer(Gravity.LEFT);
            settle(drawer);
            assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

            home.findViewById(entries[i]).performClick();
            settle(drawer);

            // getNextStartedActivity takes the intent off the shadow's queue, so each pass sees
            // only the screen that its own entry started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertFalse(drawer.isDrawerVisible(Gravity.LEFT));
        }
    }

    @Test
    public void elsewhereTheHomeButtonActsAsBack() {
        final Activity about = Screens.openFromDrawer(Screens.launch(), R.id.about);

        shadowOf(about).clickMenuItem(android.R.id.home);

        // A finishing activity is how the back behaviour shows here.
        assertTrue(about.isFinishing());
    }

    @Test
    public void rateOpensTheStorePageOfTheApp() {
        final Activity home = Screens.launch();

        home.findViewById(R.id.rate).performClick();

        final Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lanridex.android", rate.getDataString());
    }

    @Test
    public void rateWithNoStoreAppLeavesTheHomePageUp() {
        final Activity home = Screens.launch();
        // checkActivities makes startActivity fail when no activity resolves the intent, as on a
        // device without a store app, and the home screen must survive that.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        home.findViewById(R.id.rate).performClick();

        assertFalse(home.isFinishing());
    }

    @Test
    public void shareOffersAMailWithTheAppName() {
        final Activity home = Screens.launch();

        home.findViewById(R.id.share).performClick();

        // Share wraps a mail intent in a chooser, so the chooser is what starts and the mail is
        // read from its EXTRA_INTENT.
        final Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(home.getString(R.string.email_hub), chooser.getStringExtra(Intent.EXTRA_TITLE));
        final Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The message/rfc822 type limits the chooser to apps that send mail.
        assertEquals("message/rfc822", mail.getType());
        assertEquals(home.getString(R.string.email_object), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body only has to contain the package name, wherever it falls in the text.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("com.lanridex.android"));
    }

    /**
     * Lets the drawer's slide run to its end: Robolectric draws no frame, so its scroll is
     * computed here, as a frame would.
     */
    private static void settle(final DrawerLayout drawer) {
        // A second of main-looper time lets the drawer's pending timers fire before its scroll is
        // computed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        Screens.idle();
    }
}
