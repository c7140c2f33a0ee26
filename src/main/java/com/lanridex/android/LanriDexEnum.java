package com.lanridex.android;

/**
 * LanriDex enums.
 * 
 */
public final class LanriDexEnum {

    /**
     * User defines menu of the activity.
     */
    public enum MenuBehavior {
        /**
         * ShowUp makes home act as back, ShowDrawer toggles the drawer, and None hides both.
         */
        None, ShowUp, ShowDrawer;
    }
}
