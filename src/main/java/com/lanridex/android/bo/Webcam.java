/*
 * Holds one webcam's data as public fields and orders webcams by name. Because it is Serializable,
 * it can travel as an Intent extra to WebcamActivity.
 */
package com.lanridex.android.bo;

import java.io.Serializable;

/**
 * A traffic webcam, as Jackson reads it from assets/webcams.json.
 */
public final class Webcam implements Serializable, Comparable<Webcam> {

    private static final long serialVersionUID = 1L;

    /**
     * The id, which keys the webcam in the favourites and in its marker's snippet.
     */
    public int id;

    public String name;

    /**
     * Optional: may be null.
     */
    public String description;

    public double latitude;

    public double longitude;

    /**
     * The address of the webcam's video.
     */
    public String url;

    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(final Webcam another) {
        // Uses String.compareTo, so the order is case-sensitive: every uppercase initial sorts
        // before any lowercase one.
        return name.compareTo(another.name);
    }
}
