/*
 * Holds the shared values the activities read: broadcast action names, the preferences file name,
 * the intent extra key, the mail MIME type and fixed sizes and coordinates. The action names link
 * a sender and a receiver only when both use the same string. For example, BonusActivity sends
 * BONUS_ACTIVITY_REFRESH_ACTION and listens for BONUS_ACTIVITY_LOADING_IS_FINISHED. Changing a
 * value on one side alone breaks that link.
 */
package com.lanridex.android;

/**
 * LanriDex constants.
 */
public abstract class LanriDexConstants {

    /********************************************************************************
     * Service infos.
     *******************************************************************************/

    public static final String URL_BONUS = "http://www.app.example/itrafic/bonsplans.php";

    public static final String URL_MAP_BASE = "http://www.app.example/itrafic/gmap-traffic.html?zoom=10";

    /**
     * The share intent in LanriDexActivity uses this MIME type, so the chooser offers apps that
     * handle mail messages.
     */
    public static final String EMAIL_TYPE = "message/rfc822";

    public static final String VIDEO_TYPE = "video/mp4";

    /********************************************************************************
     * Base values.
     *******************************************************************************/

    public static final String ONATYS_EMAIL = "contact@app.example";

    public static final double PARIS_LATITUDE = 48.86223;

    public static final double PARIS_LONGITUDE = 2.352047;

    /**
     * Width 320 and height 240 give a 4:3 frame, since 320 / 240 = 4 / 3.
     */
    public static final int VIDEO_WIDTH = 320;

    public static final int VIDEO_HEIGHT = 240;

    public static final String UTF8 = "UTF-8";

    /**
     * WebcamActivity opens this file in private mode and marks a favorite by storing a key equal
     * to the webcam id as a string; only the key's presence is checked, not its boolean value.
     */
    public static final String PREFERENCES_NAME = "userPreferences";

    public static final String DRAWABLE = "drawable";


    /********************************************************************************
     * Broadcasts.
     *******************************************************************************/

    public static final String HOME_ACTIVITY_REFRESH_ACTION = "homeActivityRefreshAction";

    /**
     * Receivers match these strings exactly, case included, so each LOADING_IS_FINISHED value must
     * be spelled the same where it is sent and where it is filtered.
     */
    public static final String HOME_ACTIVITY_LOADING_IS_FINISHED = "homeActivityloadingIsFinished";

    public static final String BONUS_ACTIVITY_REFRESH_ACTION = "bonusActivityRefreshAction";

    public static final String BONUS_ACTIVITY_LOADING_IS_FINISHED = "bonusActivityloadingIsFinished";

    public static final String WEBCAMS_MAP_ACTIVITY_REFRESH_ACTION = "webcamsMapActivityRefreshAction";

    public static final String WEBCAMS_MAP_ACTIVITY_LOADING_IS_FINISHED = "webcamsMapActivityloadingIsFinished";

    public static final String WEBCAMS_ACTIVITY_LOADING_IS_FINISHED = "webcamsActivityloadingIsFinished";

    public static final String WEBCAMS_FAVORITES_ACTIVITY_REFRESH_ACTION = "webcamsFavoritesActivityRefreshAction";

    public static final String WEBCAMS_FAVORITES_ACTIVITY_LOADING_IS_FINISHED = "webcamsFavoritesActivityloadingIsFinished";

    /**
     * WebcamActivity both sends this action when refresh is tapped and filters for it, so its own
     * broadcast reaches its receiver and shows the loader again.
     */
    public static final String WEBCAM_ACTIVITY_REFRESH_ACTION = "webcamActivityRefreshAction";

    public static final String WEBCAM_ACTIVITY_LOADING_IS_FINISHED = "webcamActivityloadingIsFinished";

    /********************************************************************************
     * Requests.
     *******************************************************************************/

    public static final int MIN_TIME = 1000 * 60 * 60 * 24;
    public static final int MIN_DISTANCE = 1000;

    /**
     * The duration of the splashscreen.
     */
    public static final int SPLASHSCREEN_DURATION = 2000;

    /********************************************************************************
     * Other.
     *******************************************************************************/

    public static final String WEBCAM_EXTRA = "webcamExtra";

}
