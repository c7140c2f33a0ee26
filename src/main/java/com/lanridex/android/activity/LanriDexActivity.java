/*
 * Base activity for the screens: it builds the common drawer layout and reads the
 * ActivityParameters annotation of the concrete class. That annotation chooses the home button
 * mode and the fragment, and the drawer entries start the other activities. onCreate runs in a
 * fixed order: optional progress feature before the content view, then the annotation, layout,
 * drawer toggle, action bar, fragment, and finally the drawer buttons and their listeners. Two
 * abstract methods let subclasses choose whether the window progress bar is requested and whether
 * the fragment is added here or later by the subclass. displayLoader and undisplayLoader swap a
 * refresh menu item to a loader view and back.
 */
package com.lanridex.android.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.lanridex.android.LanriDexConstants;
import com.lanridex.android.LanriDexEnum;
import com.lanridex.android.LanriDexInterface;
import com.lanridex.android.R;
import com.lanridex.android.fragment.LanriDexFragment;

/**
 * The mother activity.
 */
public abstract class LanriDexActivity extends ActionBarActivity implements View.OnClickListener {

    /**
     * General layout of the application.
     */
    protected DrawerLayout drawerLayout;

    /**
     * Required for toggle between drawer and back button.
     */
    private ActionBarDrawerToggle drawerToggle;

    /**
     * The about button.
     */
    private LinearLayout about;

    /**
     * The bonus button.
     */
    private LinearLayout bonus;

    /**
     * The rate button.
     */
    private LinearLayout rate;

    /**
     * The share button.
     */
    private LinearLayout share;

    /**
     * The webcamsAll button.
     */
    private LinearLayout webcamsAll;

    /**
     * The webcamsMap button.
     */
    private LinearLayout webcamsMap;

    /**
     * The webcamsFavorites button.
     */
    private LinearLayout webcamsFavorites;

    /**
     * The annotation of the activity.
     */
    private LanriDexInterface.ActivityParameters activityParameters;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (requestProgressBar()) {
            // A window feature must be requested before setContentView below; requesting it after
            // content is added throws at runtime.
            supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        }

        // Settings.
        activityParameters = getClass().getAnnotation(LanriDexInterface.ActivityParameters.class);
        // The annotation is looked up on the runtime subclass, so each concrete activity supplies
        // its own fragment class and menu behavior.
        setContentView(R.layout.itrafic_info_layout);

        // drawerLayout has to be set here because initNavigationDrawer and initActionBar both use
        // it.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

        // Drawer.
        initNavigationDrawer();

        // Actionbar.
        initActionBar();

        // Fragment.
        if (doFragmentTransactionInParent()) {
            // When the subclass returns false, as WebcamActivity does, nothing is added here and
            // the subclass calls fragmentTransaction itself.
            fragmentTransaction();
        }

        // Bottom of the drawer.
        about = (LinearLayout) findViewById(R.id.about);
        bonus = (LinearLayout) findViewById(R.id.bonus);
        rate = (LinearLayout) findViewById(R.id.rate);
        share = (LinearLayout) findViewById(R.id.share);

        // Webcams entries of the drawer.
        webcamsAll = (LinearLayout) findViewById(R.id.webcamsAll);
        webcamsMap = (LinearLayout) findViewById(R.id.webcamsMap);
        webcamsFavorites = (LinearLayout) findViewById(R.id.webcamsFavorites);

        // Listeners.
        about.setOnClickListener(this);
        bonus.setOnClickListener(this);
        rate.setOnClickListener(this);
        share.setOnClickListener(this);

        // Listeners.
        webcamsAll.setOnClickListener(this);
        webcamsMap.setOnClickListener(this);
        webcamsFavorites.setOnClickListener(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Starts true so the home case reports the event as handled; unknown ids set it to false
        // so subclasses can treat their own items.
        boolean worked = true;

        switch (item.getItemId()) {
            case android.R.id.home: { // Clicked on left arrow
                // Whether this opens the drawer or acts as back depends on the indicator state
                // chosen in initActionBar from the menu behavior.
                toggleDrawer();
                break;
            }

            default: {
                worked = false;
                break;
            }
        }

        return worked;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // Pass the configuration change to the drawer toggle.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(final View view) {

        // The drawer entries open their screens with FLAG_ACTIVITY_SINGLE_TOP, so choosing the
        // screen already on top reuses that instance instead of stacking a copy.
        if (view != null) {

            if (view.equals(about)) {
                startActivity(new Intent(this, AboutActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else if (view.equals(bonus)) {
                startActivity(new Intent(this, BonusActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else if (view.equals(rate)) {
                // The market: URI opens the store page of this package. With no app handling it,
                // nothing opens.
                try {
                    // The id is the running package name, so the store page follows whatever
                    // package this build has.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                } catch (final ActivityNotFoundException exception) {
                    // No store app on this device.
                }
            } else if (view.equals(share)) {
                final Intent intent = new Intent(Intent.ACTION_SEND);

                intent.setType(LanriDexConstants.EMAIL_TYPE);
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_object));
                // The package name is passed as the format argument of email_body and fills its
                // placeholder.
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.email_body, getApplicationContext().getPackageName()));

                startActivity(Intent.createChooser(intent, getString(R.string.email_hub)));
            } else if (view.equals(webcamsAll)) {
                startActivity(new Intent(this, WebcamsActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else if (view.equals(webcamsMap)) {
                startActivity(new Intent(this, WebcamsMapActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else if (view.equals(webcamsFavorites)) {
                startActivity(new Intent(this, WebcamsFavoritesActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }

            // Runs for any non-null view, including one that matched no entry, so the drawer
            // closes after each such click.
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Initialize the navigation drawer.
     */
    private void initNavigationDrawer() {

        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        // ActionBarDrawerToggle ties together the the proper interactions
        // between the navigation drawer and the action bar app icon.
        drawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout,
                R.drawable.ic_drawer,
                R.string.drawer_open,
                R.string.drawer_close);
        // The toggle listens to drawer events so the indicator follows the drawer as it opens and
        // closes.
        drawerLayout.setDrawerListener(drawerToggle);

        // syncState sets the indicator to match the drawer's current open or closed state.
        drawerToggle.syncState();
    }

    /**
     * Initializes the action bar.
     */
    private void initActionBar() {

        // With no action bar the whole block is skipped, leaving the toggle and lock mode as
        // initNavigationDrawer set them.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setIcon(R.drawable.logo);

            // ShowUp swaps the drawer icon for the up arrow and locks the drawer closed so it
            // cannot be swiped open; ShowDrawer keeps the drawer usable; any other value hides the
            // home button and also locks the drawer closed.
            if (activityParameters.menuBehavior() == LanriDexEnum.MenuBehavior.ShowUp) {
                drawerToggle.setDrawerIndicatorEnabled(false);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            } else if (activityParameters.menuBehavior() == LanriDexEnum.MenuBehavior.ShowDrawer) {
                drawerToggle.setDrawerIndicatorEnabled(true);
            } else {
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                drawerToggle.setDrawerIndicatorEnabled(false);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    private void toggleDrawer() {

        // The indicator flag set in initActionBar separates ShowDrawer screens from ShowUp and
        // None screens.
        if (drawerToggle.isDrawerIndicatorEnabled()) { // If the user don't use arrow indicator
            if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.openDrawer(Gravity.LEFT);
            } else {
                drawerLayout.closeDrawers();
            }
        } else { // Act as a back button
            onBackPressed();
        }
    }

    /**
     * Creates a new instance of the annotated fragment class through its public no-argument
     * constructor and replaces whatever is in contentFrame, so each call discards the previous
     * fragment and its state. Any failure, such as an abstract class or a missing constructor, is
     * only printed and leaves the frame as it was.
     */
    protected void fragmentTransaction() {
        // Fragment transaction.
        if (activityParameters != null && activityParameters.fragmentClass() != null) {
            try {
                LanriDexFragment lanriDexFragment = activityParameters.fragmentClass().newInstance();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                ft.replace(R.id.contentFrame, lanriDexFragment);
                // commit only schedules the transaction; the fragment is attached when the manager
                // runs pending transactions, not when this returns.
                ft.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Displays the loader.
     *
     * @param refresh The refresh item.
     */
    protected void displayLoader(final MenuItem refresh) {
        // Closes the drawer so the loader is visible, disables the item so a second refresh cannot
        // start during loading, and shows the loader layout in place of the icon; refresh must be
        // non-null, so this can only run after the menu is built.
        drawerLayout.closeDrawers();
        refresh.setEnabled(false);
        MenuItemCompat.setActionView(refresh, R.layout.loader);
    }

    /**
     * Undisplays the loader.
     *
     * @param refresh The refresh item.
     */
    protected void undisplayLoader(final MenuItem refresh) {
        // Reverses displayLoader: re-enabling the item and clearing its action view restores the
        // normal icon.
        refresh.setEnabled(true);
        MenuItemCompat.setActionView(refresh, null);
    }

    /**
     * Do we request progress bar?
     *
     * @return If we request progress bar.
     */
    protected abstract boolean requestProgressBar();
    /**
     * Returning false keeps the fragment out of onCreate; the subclass must then call
     * fragmentTransaction itself, as WebcamActivity does in onResume.
     */
    protected abstract boolean doFragmentTransactionInParent();
}
