/*
 * Robolectric tests of the favourites screen. Favourites written as WebcamActivity's star writes
 * them are read back into a list grouped under initials, and with none saved the empty text
 * replaces the list.
 */
package com.lanridex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The favourite webcams.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Test
    public void theFavouritesAreListedUnderTheirInitials() {
        final Activity home = Screens.launch();
        // As WebcamActivity's star saves them: Concorde and Bastille.
        home.getSharedPreferences(LanriDexConstants.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("3", true).putBoolean("5", true).commit();

        final Activity favorites = Screens.openFromDrawer(home, R.id.webcamsFavorites);

        // Rows come out sorted by name, with one header for each first letter, so Bastille comes
        // before Concorde even though its id is higher.
        assertEquals(Arrays.asList("B", "Bastille", "C", "Concorde"), WebcamsTest.rows((ListView) favorites.findViewById(R.id.webcams)));
        assertFalse(favorites.findViewById(R.id.empty).isShown());
    }

    @Test
    public void withNoFavouriteTheEmptyTextShows() {
        final Activity favorites = Screens.openFromDrawer(Screens.launch(), R.id.webcamsFavorites);

        assertTrue(favorites.findViewById(R.id.empty).isShown());
        // The list itself is hidden, not just left empty.
        assertFalse(favorites.findViewById(R.id.webcams).isShown());
    }
}
