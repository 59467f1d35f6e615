package com.lanviren.taxi.android.presentation.topup;

import android.os.Bundle;

import com.lanviren.taxi.driver.R;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

/**
 * A wallet top-up: the amount and how to pay it. The navigator opens it for the screen it shows
 * (the controller_id extra).
 */
public class TopUpActivity extends RecaptchaHolder {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_top_up);
    }
}
