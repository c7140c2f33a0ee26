/*
 * Stand-in for Google Maps' LatLng (see maps.MapView): a point in decimal degrees.
 */
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;

    public final double longitude;

    public LatLng(final double latitude, final double longitude) {
        // Kept as given; Google Maps clamps latitude and wraps longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
