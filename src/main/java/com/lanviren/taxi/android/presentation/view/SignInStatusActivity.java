package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import A3.LazyHelper;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.TextWidget;

/**
 * The state of the sign-in: the account, its card and bank details, and their verification. The
 * navigator opens it for the screen it shows (the controller_id extra). Its views are looked up on
 * first read, so none may be read before onCreate has set the layout.
 */
public class SignInStatusActivity extends RecaptchaHolder {
    /** The text sign_in_status_account_state; read by StateSelector kind 0. */
    public final Lazy<Object> accountState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.sign_in_status_account_state));
    /** The text sign_in_status_card_state; read by StateSelector kind 1. */
    public final Lazy<Object> cardState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.sign_in_status_card_state));
    /** The text sign_in_status_bank_state; read by StateSelector kind 2. */
    public final Lazy<Object> bankState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.sign_in_status_bank_state));
    /** The text sign_in_status_screen_state; read by StateSelector kind 3. */
    public final Lazy<Object> screenState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.sign_in_status_screen_state));
    /** The text sign_in_status_verification_state; read by StateSelector kind 4. */
    public final Lazy<Object> verificationState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.sign_in_status_verification_state));
    /** The text sign_in_status_verification_fallback; read by StateSelector kind 5. */
    public final Lazy<Object> verificationFallback =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.sign_in_status_verification_fallback));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_sign_in_status);
    }
}
