package com.lanviren.taxi.android.presentation.topupstatus;

import android.os.Bundle;

import com.lanviren.taxi.driver.R;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

/**
 * The status of a wallet top-up. The navigator opens it for the screen it shows (the controller_id
 * extra).
 */
public class TopUpStatusActivity extends RecaptchaHolder {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_top_up_status);
    }
}
