package com.lanridex.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * LanriDex utils
 */
public final class LanriDexUtils {

    public static class NetWorkUtils {

        /**
         * Tells if the application has internet access.
         * 
         * @param context
         *            The application context
         * @return If the application has internet access.
         */
        public static boolean isOnline(final Context context) {

            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

            // A null result means no active network. A network that is still connecting already
            // counts as online.
            return netInfo != null && netInfo.isConnectedOrConnecting();
        }
    }
}
