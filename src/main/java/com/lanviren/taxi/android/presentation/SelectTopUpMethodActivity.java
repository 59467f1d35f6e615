package com.lanviren.taxi.android.presentation;

import android.os.Bundle;

import com.lanviren.taxi.driver.R;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

/**
 * The choice of how to top up the wallet. The navigator opens it for the screen it shows (the
 * controller_id extra).
 */
public class SelectTopUpMethodActivity extends RecaptchaHolder {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_select_top_up_method);
    }
}
