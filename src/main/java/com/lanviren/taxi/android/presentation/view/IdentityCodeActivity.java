package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import A3.LazyHelper;

import app.identity.IdentityCodeView;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.TextWidget;

/**
 * The entry of an identity code. The navigator opens it for the screen it shows (the controller_id
 * extra). Its views are looked up on first read, so none may be read before onCreate has set the
 * layout.
 */
public class IdentityCodeActivity extends RecaptchaHolder implements IdentityCodeView {
    /** The text identity_code_screen_state; read by StateSelector kind 21. */
    public final Lazy<Object> screenState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.identity_code_screen_state));
    /** The text identity_code_payment_state; read by StateSelector kind 22. */
    public final Lazy<Object> paymentState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.identity_code_payment_state));
    /** The text identity_code_secondary_screen_state; read by StateSelector kind 23. */
    public final Lazy<Object> secondaryScreenState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.identity_code_secondary_screen_state));
    /** The text identity_code_identity_state; read by StateSelector kind 24. */
    public final Lazy<Object> identityState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.identity_code_identity_state));
    /** The text identity_code_identity_details; read by StateSelector kind 25. */
    public final Lazy<Object> identityDetails =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.identity_code_identity_details));
    /** The text identity_code_identity_screen_state; read by StateSelector kind 26. */
    public final Lazy<Object> identityScreenState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.identity_code_identity_screen_state));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_identity_code);
    }
}
