package com.lanviren.taxi.android.presentation.auth;

import android.os.Bundle;

import A3.LazyHelper;

import auth.AuthHost;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.TextWidget;

/**
 * The sign-in. The navigator opens it for the screen it shows (the controller_id extra). Its views
 * are looked up on first read, so none may be read before onCreate has set the layout.
 */
public class AuthActivity extends RecaptchaHolder implements AuthHost {
    /** The text auth_profile_info; read by ActivityFieldExtractor kind 11. */
    public final Lazy<Object> profileInfo =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.auth_profile_info));
    /** The text auth_login_state; read by ActivityFieldExtractor kind 12. */
    public final Lazy<Object> loginState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.auth_login_state));
    /** The text auth_sign_in_state; read by ActivityFieldExtractor kind 13. */
    public final Lazy<Object> signInState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.auth_sign_in_state));
    /** The text auth_account_info; read by ActivityFieldExtractor kind 14. */
    public final Lazy<Object> accountInfo =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.auth_account_info));
    /** The text auth_contact_state; read by ActivityFieldExtractor kind 15. */
    public final Lazy<Object> contactState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.auth_contact_state));
    /** The text auth_phone_state; read by ActivityFieldExtractor kind 16. */
    public final Lazy<Object> phoneState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.auth_phone_state));
    /** The text auth_trip_state; read by ActivityFieldExtractor kind 17. */
    public final Lazy<Object> tripState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.auth_trip_state));
    /** The text auth_recaptcha_handle; read by ActivityFieldExtractor kind 18. */
    public final Lazy<Object> recaptchaHandle =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.auth_recaptcha_handle));
    /** The text auth_user_info; read by ActivityFieldExtractor kind 19. */
    public final Lazy<Object> userInfo =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.auth_user_info));
    /** The text auth_customer_info; read by ActivityFieldExtractor kind 20. */
    public final Lazy<Object> customerInfo =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.auth_customer_info));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_auth);
    }
}
