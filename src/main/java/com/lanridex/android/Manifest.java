package com.lanridex.android;

public final class Manifest {
    /**
     * The value embeds the package name, so renaming the package means updating it.
     */
    public static final class permission {
        /**
         *  Allows an application to receive most messages that are pushed to it by the
			Google Maps service.
			This should only be granted to applications that you trust, and is required by
			all clients that use the Google Maps API.
						
         */
        public static final String MAPS_RECEIVE="com.lanridex.android.permission.MAPS_RECEIVE";
    }
}
