package com.lanviren.taxi.driver.view.account.transfer;

import android.os.Bundle;

import com.lanviren.taxi.driver.R;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

/**
 * The transfer of credit to another driver. The navigator opens it for the screen it shows (the
 * controller_id extra).
 */
public class DriverSendCreditActivity extends RecaptchaHolder {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_driver_send_credit);
    }
}
