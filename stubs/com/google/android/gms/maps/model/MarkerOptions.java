/*
 * Stand-in for Google Maps' MarkerOptions (see maps.MapView): what a marker is made of.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    /**
     * Kept, not drawn: the stand-in lists its markers.
     */
    private LatLng position;

    private BitmapDescriptor icon;

    private String title;

    private String snippet;

    public MarkerOptions position(final LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(final BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(final String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(final String snippet) {
        this.snippet = snippet;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
