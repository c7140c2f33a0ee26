package com.lanridex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.lanridex.android.activity.WebcamActivity;
import com.lanridex.android.bo.Webcam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 11: the webcams on a map.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @Test
    public void theMapOfParisHasAMarkerPerWebcamWhichOpensIt() {
        final Activity map = Screens.openFromDrawer(Screens.launch(), R.id.webcamsMap);
        final MapView mapView = (MapView) map.findViewById(R.id.map);

        final LatLng centre = mapView.getMap().getCameraPosition().target;
        assertEquals(LanriDexConstants.PARIS_LATITUDE, centre.latitude, 0);
        assertEquals(LanriDexConstants.PARIS_LONGITUDE, centre.longitude, 0);
        assertEquals(6, mapView.getChildCount());
        assertEquals("Porte Maillot\nBoulevard peripherique, outer ring", marker(mapView, 0));
        assertEquals("Pont de Sevres", marker(mapView, 5));

        mapView.getChildAt(2).performClick();
        final Intent open = shadowOf(map).getNextStartedActivity();
        assertEquals(WebcamActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Concorde", ((Webcam) open.getSerializableExtra(LanriDexConstants.WEBCAM_EXTRA)).name);
    }

    @Test
    public void refreshLoadsTheMarkersAgainWithTheLoader() {
        final Activity map = Screens.openFromDrawer(Screens.launch(), R.id.webcamsMap);
        final MapView mapView = (MapView) map.findViewById(R.id.map);
        final MenuItem refresh = Screens.menu(map).findItem(R.id.refresh);
        assertTrue(refresh.isEnabled());

        Screens.menu(map).performIdentifierAction(R.id.refresh, 0);
        assertFalse(refresh.isEnabled());

        Screens.idle();
        assertEquals(6, mapView.getChildCount());
        assertTrue(refresh.isEnabled());
    }

    private static String marker(final MapView mapView, final int index) {
        return ((TextView) mapView.getChildAt(index)).getText().toString();
    }
}
