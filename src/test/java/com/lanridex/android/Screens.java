/*
 * Drives the app's activities in Robolectric tests the way a user reaches them. launch starts the
 * manifest's launcher activity. start builds any activity from an intent, runs it through setup
 * and then idles the main looper, so posted work has run before the caller looks. openFromDrawer
 * and startNext follow the intent that a tap recorded instead of building the next screen
 * directly.
 */
package com.lanridex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Takes the app through its screens as a person does, from the launcher on.
 */
final class Screens {

    private Screens() {
    }

    /**
     * Starts the activity that the manifest names as the launcher, as Android does.
     */
    static Activity launch() {
        // The tasks' background work then runs at once, and their results on the next idle.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        final Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage reads the launcher activity from the app's manifest, so no
        // activity class is named here.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    static Activity start(final Intent intent) {
        try {
            // A null intent, as when a tap started nothing, or one with no component, throws
            // NullPointerException; a class that is not an Activity makes asSubclass throw
            // ClassCastException.
            final Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, postCreate, resume and visible, so views are laid out
            // and the options menu is built before get returns.
            final Activity started = Robolectric.buildActivity(activity, intent).setup().get();
            // Idling after setup delivers what the activity posted while starting, such as
            // AsyncTask results under the inline executor.
            idle();
            return started;
        } catch (ClassNotFoundException e) {
            // Wrapped as AssertionError so that JUnit reports a test failure.
            throw new AssertionError(e);
        }
    }

    /**
     * Taps a drawer entry and starts the screen that it opens.
     */
    static Activity openFromDrawer(final Activity from, final int entry) {
        from.findViewById(entry).performClick();
        // The click only records an intent in the activity's shadow; nothing starts until
        // startNext builds it.
        return startNext(from);
    }

    static Activity startNext(final Activity from) {
        // getNextStartedActivity removes the recorded intent it returns, so each call consumes
        // one; with none recorded it gives null and start throws.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /**
     * The action bar's menu.
     */
    static Menu menu(final Activity activity) {
        // Works only where the action bar is an AppCompat Toolbar with that id; otherwise the cast
        // fails or getMenu is called on null.
        return ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }

    static void tapMenuItem(final Activity activity, final int id) {
        // Runs the item's action as if the user chose it, with flags 0, then idles so anything its
        // handler posted has run before the caller's assertions.
        menu(activity).performIdentifierAction(id, 0);
        idle();
    }

    static WebView webView(final Activity activity) {
        // Null when the activity's layout has no view with the id webView.
        return (WebView) activity.findViewById(R.id.webView);
    }

    static void idle() {
        // Runs the tasks due now on the main looper; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
