/*
 * Stand-in for Google Maps' GoogleMap (see MapView): each marker is a line of its MapView, its icon
 * and its title; tapping the line taps the marker's info window.
 */
package com.google.android.gms.maps;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final MapView view;

    private CameraPosition cameraPosition;

    private OnInfoWindowClickListener onInfoWindowClickListener;

    GoogleMap(final MapView view) {
        this.view = view;
    }

    public Marker addMarker(final MarkerOptions options) {
        final Marker marker = new Marker(options);
        final TextView line = new TextView(view.getContext());
        line.setPadding(16, 8, 16, 8);
        line.setCompoundDrawablePadding(16);
        line.setText(options.getTitle());
        if (options.getIcon() != null) {
            line.setCompoundDrawablesWithIntrinsicBounds(options.getIcon().resourceId, 0, 0, 0);
        }
        line.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View clicked) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        view.addView(line);
        return marker;
    }

    public void clear() {
        view.removeAllViews();
    }

    public void moveCamera(final CameraUpdate update) {
        cameraPosition = update.cameraPosition;
    }

    /**
     * Null until moveCamera is called, unlike Google Maps, which always gives the current
     * position.
     */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnInfoWindowClickListener(final OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }
}
