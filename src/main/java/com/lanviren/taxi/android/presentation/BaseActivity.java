package com.lanviren.taxi.android.presentation;

import android.app.Activity;
import android.app.FragmentManager;

import app.ui.screen.ViewHost;

import screen.DialogScreen;
import screen.Screen;

/**
 * An activity that shows one screen. The navigator attaches the screen while the activity is being
 * created; the screen's view is built the first time the activity starts (the subclass has set its
 * layout by then, so the view's bindings find their widgets), follows the activity's start and stop,
 * and is dropped with the activity. When the activity finishes for good, its screen is closed.
 */
public abstract class BaseActivity extends Activity {

    /** The screen this activity shows, or null before the navigator attaches one. */
    public Screen screen;
    /** Between onStart and onStop. */
    public boolean visible;
    /** Between onResume and onPause. */
    public boolean inFront;

    /** Shows the screen in this activity; a screen already shown here is dropped first. */
    public void attach(Screen screen) {
        Screen previous = this.screen;
        if (previous == screen) {
            return;
        }
        if (previous != null) {
            if (previous.resumed) {
                previous.onPause();
            }
            if (previous.started) {
                previous.onStop();
            }
            previous.detach();
        }
        this.screen = screen;
        // Attached while the activity is on screen: build the view and start the screen right away.
        if (screen != null && visible && !screen.destroyed) {
            screen.attach(new ViewHost(this));
            screen.onStart();
            if (inFront) {
                screen.onResume();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        visible = true;
        Screen current = this.screen;
        if (current == null || current.destroyed) {
            return;
        }
        if (current.view == null) {
            current.attach(new ViewHost(this));
        }
        current.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        inFront = true;
        Screen current = this.screen;
        if (current != null && current.started && !current.resumed) {
            current.onResume();
        }
    }

    @Override
    protected void onPause() {
        inFront = false;
        Screen current = this.screen;
        if (current != null && current.resumed) {
            current.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        visible = false;
        Screen current = this.screen;
        if (current != null && current.started) {
            current.onStop();
        }
        super.onStop();
    }

    /** A dialog screen decides itself whether Back closes it; any other screen leaves Back to the activity. */
    @Override
    public void onBackPressed() {
        Screen current = this.screen;
        if (current instanceof DialogScreen) {
            // A dialog that closes finishes this activity with it.
            ((DialogScreen) current).onBackPressed();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        Screen current = this.screen;
        if (current != null) {
            current.detach();
            if (isFinishing()) {
                current.close();
            }
        }
        super.onDestroy();
    }

    /**
     * The fragments of this activity (the map fragments of the map screens). The app's activities
     * are platform activities, so this is the platform's fragment manager.
     */
    @SuppressWarnings("deprecation")
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
