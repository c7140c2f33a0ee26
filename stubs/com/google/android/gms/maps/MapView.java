/*
 * Stand-in for Google Maps' MapView, which needs the Google Play services app that no Robolectric
 * run has. It draws no map: it lists its GoogleMap's markers, one line each.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MapView extends LinearLayout {

    private GoogleMap map;

    public MapView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Never null, unlike Google Maps, whose getMap can return null.
     */
    public GoogleMap getMap() {
        if (map == null) {
            map = new GoogleMap(this);
        }
        return map;
    }

    // The real view follows its fragment's lifecycle; this one has nothing to start or stop.

    public void onCreate(final Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
