package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import app.ui.callbacks.NotificationDetailsView;

import com.lanviren.taxi.driver.R;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

/**
 * One notification; its link opens in the browser (RoutedConsumer kind 22). The navigator opens it
 * for the screen it shows (the controller_id extra).
 */
public class NotificationDetailsActivity extends RecaptchaHolder
        implements NotificationDetailsView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_notification_details);
    }
}
