package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.os.Bundle;

import com.lanviren.taxi.driver.R;

/**
 * The MAIN/LAUNCHER activity: the screen the app opens on, which driver.bubble.LauncherNavigator and
 * BubbleManager bring forward.
 */
public class DriverLauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
    }

    /** The screen's controller, made lazily on first use (driver.bubble.LazyProvider kind 7). */
    public static Controller createController(DriverLauncherActivity activity) {
        return new Controller(activity);
    }

    /** Keeps the launcher screen and closes it once the app has moved on to the next screen. */
    public static final class Controller {
        public final DriverLauncherActivity activity;

        public Controller(DriverLauncherActivity activity) {
            this.activity = activity;
        }

        /** Closes the launcher screen unless it is already closing. */
        public void finishLauncher() {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
