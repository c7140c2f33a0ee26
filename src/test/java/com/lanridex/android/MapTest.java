/*
 * Robolectric tests of the webcams map: the camera starts on the Paris constants, there is one
 * marker for each webcam, tapping a marker opens that webcam, and refresh disables its menu item
 * until the markers are loaded again. In this setup the markers are read as the MapView's
 * children, each a TextView holding the title and, on a new line, the description when there is
 * one.
 */
package com.lanridex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The webcams on a map.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @Test
    public void theMapOfParisHasAMarkerPerWebcamWhichOpensIt() {
        final Activity map = Screens.openFromDrawer(Screens.launch(), R.id.webcamsMap);
        final MapView mapView = (MapView) map.findViewById(R.id.map);

        final LatLng centre = mapView.getMap().getCameraPosition().target;
        // A delta of 0 demands the exact constants, since moveCamera was given them unchanged.
        assertEquals(LanriDexConstants.PARIS_LATITUDE, centre.latitude, 0);
        assertEquals(LanriDexConstants.PARIS_LONGITUDE, centre.longitude, 0);
        // Six children mean six markers, one for each webcam that the posted first refresh loaded.
        assertEquals(6, mapView.getChildCount());
        assertEquals("Porte Maillot\nBoulevard peripherique, outer ring", marker(mapView, 0));
        assertEquals("Pont de Sevres", marker(mapView, 5));

        // The tap on the third marker must reach the info-window listener, which finds Concorde by
        // the id in the snippet.
        mapView.getChildAt(2).performClick();
        WebcamsTest.assertOpened("Concorde", map);
    }

    @Test
    public void refreshLoadsTheMarkersAgainWithTheLoader() {
        final Activity map = Screens.openFromDrawer(Screens.launch(), R.id.webcamsMap);
        final MapView mapView = (MapView) map.findViewById(R.id.map);
        final MenuItem refresh = Screens.menu(map).findItem(R.id.refresh);
        assertTrue(refresh.isEnabled());

        Screens.menu(map).performIdentifierAction(R.id.refresh, 0);
        // The loader shows as soon as the item is tapped, before the reload has run.
        assertFalse(refresh.isEnabled());

        // Idling lets the reload and its finish broadcast run. The count staying at six shows the
        // earlier markers were cleared rather than doubled.
        Screens.idle();
        assertEquals(6, mapView.getChildCount());
        assertTrue(refresh.isEnabled());
    }

    private static String marker(final MapView mapView, final int index) {
        return ((TextView) mapView.getChildAt(index)).getText().toString();
    }
}
