/*
 * Stand-in for Google Maps' Marker (see maps.MapView): a marker on the map.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions options;

    public Marker(final MarkerOptions options) {
        this.options = options;
    }

    public String getSnippet() {
        return options.getSnippet();
    }
}
