/*
 * Shows the webcams as markers on a map centred on Paris, and opens a webcam's screen when its
 * marker's info window is tapped. The MapView must receive the fragment's lifecycle calls, so
 * onCreate, onResume, onPause and onDestroy are forwarded by hand. LoadWebcamsMapTask fills both
 * the map and the webcams list, and the click listener matches the marker's snippet against the
 * ids in that list. refresh runs first once the view is posted, then on each
 * WEBCAMS_MAP_ACTIVITY_REFRESH_ACTION broadcast.
 */
package com.lanridex.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.lanridex.android.LanriDexConstants;
import com.lanridex.android.LanriDexInterface;
import com.lanridex.android.R;
import com.lanridex.android.activity.WebcamActivity;
import com.lanridex.android.bo.Webcam;
import com.lanridex.android.task.LoadWebcamsMapTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The webcams on a map of Paris, loaded again on WebcamsMapActivity's refresh.
 */
@LanriDexInterface.FragmentParameters(fragmentLayoutResourceId = R.layout.fragment_map)
public final class WebcamsMapFragment extends LanriDexFragment {

    /**
     * Shows the whole of Paris.
     */
    private static final float PARIS_ZOOM = 11;

    private MapView mapView;

    private GoogleMap map;

    /**
     * The webcams that LoadWebcamsMapTask put on the map.
     */
    private final List<Webcam> webcams = new ArrayList<Webcam>();

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mapView = (MapView) view.findViewById(R.id.map);
        // The MapView gets its create call, with the saved state, before getMap asks it for the
        // map.
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        // The camera moves at once, without animation, so the map opens already on the city.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LanriDexConstants.PARIS_LATITUDE, LanriDexConstants.PARIS_LONGITUDE), PARIS_ZOOM));
        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

            @Override
            public void onInfoWindowClick(final Marker marker) {
                // The snippet holds the webcam's id.
                for (final Webcam webcam : webcams) {
                    // Ids are compared as text because the snippet is a string; for example,
                    // webcam id 3 matches snippet "3". The loop does not stop at a match, so every
                    // webcam whose id matches starts the activity.
                    if (String.valueOf(webcam.id).equals(marker.getSnippet())) {
                        startActivity(new Intent(getActivity(), WebcamActivity.class).putExtra(LanriDexConstants.WEBCAM_EXTRA, webcam));
                    }
                }
            }
        });
        // Once the screen is up, so that the end of loading finds the activity's loader.
        mapView.post(new Runnable() {

            @Override
            public void run() {
                refresh();
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        // The map resumes after the fragment does; onPause mirrors this by pausing the map before
        // super.onPause.
        mapView.onResume();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroyView() {
        // Forwarded from onDestroyView because the MapView belongs to the view being torn down; a
        // new view brings a new MapView and a new onCreate.
        mapView.onDestroy();
        super.onDestroyView();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String refreshAction() {
        return LanriDexConstants.WEBCAMS_MAP_ACTIVITY_REFRESH_ACTION;
    }

    /**
     * Loads the markers anew: the task adds to the list that it is given, so both start empty.
     */
    @Override
    protected void refresh() {
        map.clear();
        webcams.clear();
        // The task gets the live list, so a tap resolves against whatever webcams it has added so
        // far.
        new LoadWebcamsMapTask(getActivity(), map, webcams).execute();
    }
}
