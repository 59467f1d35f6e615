package screens;

import android.os.Bundle;

import com.lanviren.taxi.android.presentation.BaseActivity;

/**
 * The base of the activities that exist only to show a screen. The navigator attaches the screen
 * while the activity is being created; an activity left without one (the system recreated it after
 * the process had died, so its screen is gone) finishes at once, and subclasses check isFinishing
 * before setting up their layout.
 *
 * Jb.RecaptchaHolder is this type.
 */
public abstract class RecaptchaHolder extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (screen == null) {
            finish();
        }
    }
}
