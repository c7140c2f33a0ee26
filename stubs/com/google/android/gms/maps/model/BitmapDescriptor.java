/*
 * Stand-in for Google Maps' BitmapDescriptor (see maps.MapView): a marker's icon, a drawable.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(final int resourceId) {
        this.resourceId = resourceId;
    }
}
