/*
 * Stand-in for Google Maps' BitmapDescriptorFactory (see maps.MapView).
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Works at any time, unlike Google Maps, which throws until the maps are initialized.
     */
    public static BitmapDescriptor fromResource(final int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
