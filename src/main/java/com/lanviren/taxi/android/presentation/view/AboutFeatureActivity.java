package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import about.AboutView;

import com.lanviren.taxi.driver.R;

import components.PhoneNumberState;

import app.lazy.LazyValue;

import links.SupportLink;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

/**
 * About a feature of the app, with the emergency phone number and the support link. The navigator
 * opens it for the screen it shows (the controller_id extra). Its views are looked up on first
 * read, so none may be read before onCreate has set the layout.
 */
public class AboutFeatureActivity extends RecaptchaHolder implements AboutView {
    /** The text about_feature_emergency_phone; read by ValueExtractor kind 7. */
    public final LazyValue<Object> emergencyPhone =
            LazyValue.of(() -> new PhoneNumberState(this, R.id.about_feature_emergency_phone));
    /** The button about_feature_support_link; read by ValueExtractor kind 8. */
    public final LazyValue<Object> supportLink =
            LazyValue.of(() -> new SupportLink(this, R.id.about_feature_support_link));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_about_feature);
    }
}
