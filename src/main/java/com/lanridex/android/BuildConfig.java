package com.lanridex.android;

/**
 * Automatic generated class - Do NOT modify this file
 */
public final class BuildConfig {

    public static final boolean DEBUG = true;
}
