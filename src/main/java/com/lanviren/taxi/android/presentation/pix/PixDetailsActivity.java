package com.lanviren.taxi.android.presentation.pix;

import android.os.Bundle;

import com.lanviren.taxi.driver.R;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

/**
 * The details of a Pix payment. The navigator opens it for the screen it shows (the controller_id
 * extra).
 */
public class PixDetailsActivity extends RecaptchaHolder {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_pix_details);
    }
}
