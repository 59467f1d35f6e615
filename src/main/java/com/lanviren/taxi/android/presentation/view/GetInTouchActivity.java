package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import app.contact.GetInTouchView;

import com.lanviren.taxi.driver.R;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

/**
 * Ways to get in touch with support: links to open and phone numbers to call
 * (app.contact.ContactActionConsumer). The navigator opens it for the screen it shows (the
 * controller_id extra).
 */
public class GetInTouchActivity extends RecaptchaHolder implements GetInTouchView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_get_in_touch);
    }
}
