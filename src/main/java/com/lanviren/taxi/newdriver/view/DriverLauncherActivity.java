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
}
