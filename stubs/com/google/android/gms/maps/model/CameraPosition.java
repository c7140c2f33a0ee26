/*
 * Stand-in for Google Maps' CameraPosition (see maps.MapView): where the map is centred, how close.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;

    public final float zoom;

    public CameraPosition(final LatLng target, final float zoom) {
        // A null target is accepted, unlike Google Maps, which throws.
        this.target = target;
        this.zoom = zoom;
    }
}
