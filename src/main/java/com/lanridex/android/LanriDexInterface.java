package com.lanridex.android;

import com.lanridex.android.fragment.LanriDexFragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * LanriDex interfaces.
 *
 */
public final class LanriDexInterface {

    /**
     * Add that annotation to any activity that requires fragment transaction
     * (some activity inject their views programmatically).
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ActivityParameters {
        /**
         * Class of the fragment to display.
         */
        Class<? extends LanriDexFragment> fragmentClass();

        /**
         * User defines menu of the activity.
         */
        LanriDexEnum.MenuBehavior menuBehavior();
    }

    /**
     * Add that annotation to any fragment that requires inject views.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface FragmentParameters {
        /**
         * Id of the fragment layout.
         */
        int fragmentLayoutResourceId();
    }
}
