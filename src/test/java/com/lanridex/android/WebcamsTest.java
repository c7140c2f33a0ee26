/*
 * Checks the webcam screens as a user reaches them through Screens. The drawer's all-webcams entry
 * opens a list of names grouped under their initials, and a tap on a name opens that webcam's
 * screen. That screen's web view gets an HTML page with the video, and its menu holds a refresh
 * item and a favourite star. Each test starts again from launch. Favourites are read straight from
 * the app's shared preferences, with the webcam's id as key.
 */
package com.lanridex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanridex.android.activity.WebcamActivity;
import com.lanridex.android.bo.Webcam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * All the webcams, a webcam's video and its favourite star.
 */
@RunWith(RobolectricTestRunner.class)
public class WebcamsTest {

    @Test
    public void theListShowsTheWebcamsByNameUnderTheirInitialsAndATapOpensOne() {
        final Activity webcams = Screens.openFromDrawer(Screens.launch(), R.id.webcamsAll);
        final ListView list = (ListView) webcams.findViewById(R.id.webcams);

        // The adapter holds header strings and Webcam objects, and rows flattens both, so this
        // pins the grouping and the order. Porte Maillot comes before Porte de Bagnolet, as a
        // case-sensitive comparison gives, since 'M' sorts below 'd'.
        assertEquals(Arrays.asList("B", "Bastille", "Bercy", "C", "Concorde", "P", "Pont de Sevres", "Porte Maillot", "Porte de Bagnolet"),
                rows(list));
        // Child 1 is Bastille, the first row under header B; its second text line holds the full
        // place name.
        assertEquals("Place de la Bastille", ((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());

        // getChildAt counts only laid-out children, so these indices match adapter positions only
        // while the list shows its top. Tapping header 0 must record no intent.
        list.getChildAt(0).performClick();
        assertNull(shadowOf(webcams).getNextStartedActivity());

        // Child 2 is Bercy, after header B and Bastille.
        list.getChildAt(2).performClick();
        assertOpened("Bercy", webcams);
    }

    @Test
    public void theWebcamScreenLoadsItsVideoWithTheLoaderUntilTheEndAndOnRefresh() {
        final Activity webcam = openBercy();
        final WebView webView = Screens.webView(webcam);
        final MenuItem refresh = Screens.menu(webcam).findItem(R.id.refresh);

        // The page arrives through loadDataWithBaseURL rather than a URL load, so the shadow's
        // last such call holds the HTML with the video tag.
        final String page = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("src=\"http://www.app.example/itrafic/webcams/bercy.mp4\" type=\"video/mp4\""));
        // Refresh stays disabled while the page is loading.
        assertFalse(refresh.isEnabled());

        // No page really loads in the shadow WebView, so onPageFinished is called by hand; idling
        // then runs whatever the client posted to enable refresh.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, null);
        Screens.idle();
        assertTrue(refresh.isEnabled());

        // After refresh the last loaded data must equal the first page, and the item must be
        // disabled again until the next onPageFinished.
        webView.loadUrl("about:blank");
        Screens.tapMenuItem(webcam, R.id.refresh);
        assertEquals(page, shadowOf(webView).getLastLoadDataWithBaseURL().data);
        assertFalse(refresh.isEnabled());
    }

    @Test
    public void theStarAddsThenRemovesTheFavouriteWhichLastsAfterReopening() {
        final Activity webcam = openBercy();
        // The key under which the app stores Bercy as a favourite.
        final String bercy = "2";

        // Each tap toggles the favourite: on, off, then on again. The third tap leaves Bercy a
        // favourite for the restart below.
        Screens.tapMenuItem(webcam, R.id.favorite);
        assertTrue(favourites(webcam).contains(bercy));
        assertStar(R.drawable.ic_favorite_yellow, webcam);

        Screens.tapMenuItem(webcam, R.id.favorite);
        assertFalse(favourites(webcam).contains(bercy));
        assertStar(R.drawable.ic_favorite_white, webcam);

        Screens.tapMenuItem(webcam, R.id.favorite);
        // Starting the same intent builds a new activity, which must show the yellow star from the
        // saved preferences alone.
        assertStar(R.drawable.ic_favorite_yellow, Screens.start(webcam.getIntent()));
    }

    private static Activity openBercy() {
        final Activity webcams = Screens.openFromDrawer(Screens.launch(), R.id.webcamsAll);
        ((ListView) webcams.findViewById(R.id.webcams)).getChildAt(2).performClick();
        return Screens.startNext(webcams);
    }

    private static SharedPreferences favourites(final Activity activity) {
        // Opens the same named preferences file the app writes, so contains checks for the webcam
        // id as a key.
        return activity.getSharedPreferences(LanriDexConstants.PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private static void assertStar(final int icon, final Activity webcam) {
        // Compares the resource that the icon drawable was created from, since two drawables of
        // one resource are different objects.
        assertEquals(icon, shadowOf(Screens.menu(webcam).findItem(R.id.favorite).getIcon()).getCreatedFromResId());
    }

    /**
     * Asserts that the last tap on the screen opened WebcamActivity for that webcam.
     */
    static void assertOpened(final String webcam, final Activity screen) {
        // Consumes the recorded intent; when the tap started nothing it is null and the next line
        // throws NullPointerException.
        final Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebcamActivity.class.getName(), open.getComponent().getClassName());
        // The Webcam travels as a Serializable extra; its name tells which row was tapped.
        assertEquals(webcam, ((Webcam) open.getSerializableExtra(LanriDexConstants.WEBCAM_EXTRA)).name);
    }

    /**
     * The rows' texts: the headers' initials and the webcams' names.
     */
    static List<String> rows(final ListView list) {
        final List<String> rows = new ArrayList<String>();
        // Reads the adapter rather than the child views, so rows off screen are included too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            final Object row = list.getAdapter().getItem(i);
            // Any item that is neither a Webcam nor a String throws ClassCastException here.
            rows.add(row instanceof Webcam ? ((Webcam) row).name : (String) row);
        }
        return rows;
    }
}
