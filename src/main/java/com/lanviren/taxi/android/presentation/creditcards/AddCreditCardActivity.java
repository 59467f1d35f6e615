package com.lanviren.taxi.android.presentation.creditcards;

import android.os.Bundle;

import com.lanviren.taxi.driver.R;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

/**
 * The entry of a new payment card. The navigator opens it for the screen it shows (the
 * controller_id extra).
 */
public class AddCreditCardActivity extends RecaptchaHolder {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_add_credit_card);
    }
}
