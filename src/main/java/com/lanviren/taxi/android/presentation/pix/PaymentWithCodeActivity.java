package com.lanviren.taxi.android.presentation.pix;

import android.os.Bundle;

import A3.LazyHelper;

import app.pix.UrlManager;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.TextWidget;

/**
 * A payment made with a code (Pix, Fawry) that the user copies and pays elsewhere. The navigator
 * opens it for the screen it shows (the controller_id extra). Its views are looked up on first
 * read, so none may be read before onCreate has set the layout. The code screen's view is shown on
 * its views (code, validity, copy / new code, close).
 */
public class PaymentWithCodeActivity extends RecaptchaHolder implements UrlManager {
    /** The text payment_with_code_first_recaptcha_handle; read by FieldSelector kind 28. */
    public final Lazy<Object> firstRecaptchaHandle =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.payment_with_code_first_recaptcha_handle));
    /** The text payment_with_code_second_recaptcha_handle; read by FieldSelector kind default. */
    public final Lazy<Object> secondRecaptchaHandle =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.payment_with_code_second_recaptcha_handle));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_payment_with_code);
    }

    /** The code screen's view, built as the page starts, is shown on this page's views. */
    @Override
    protected void onStart() {
        super.onStart();
        if (screen != null && screen.view instanceof codeview.PaymentCodeScreen) {
            ((codeview.PaymentCodeScreen) screen.view).show(this);
        }
    }
}
