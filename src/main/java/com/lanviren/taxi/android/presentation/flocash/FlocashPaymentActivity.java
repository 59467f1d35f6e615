package com.lanviren.taxi.android.presentation.flocash;

import android.os.Bundle;

import A3.LazyHelper;

import com.lanviren.taxi.driver.R;

import flocash.FlocashHost;

import kotlin.Lazy;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.ContainerWidget;
import widget.TextWidget;

/**
 * A Flocash payment: the options to pay with, or the local code that confirms it (MTN, M-Pesa). The navigator opens it for the screen it shows (the
 * controller_id extra). Its views are looked up on first read, so none may be read before onCreate
 * has set the layout.
 */
public class FlocashPaymentActivity extends RecaptchaHolder implements FlocashHost {
    /** The text flocash_payment_recaptcha_handle; read by ViewFieldMapper kind 23. */
    public final Lazy<Object> recaptchaHandle =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.flocash_payment_recaptcha_handle));
    /** The container flocash_payment_flocash_options; read by ViewFieldMapper kind 24. */
    public final Lazy<Object> flocashOptions =
            LazyHelper.createLazy(() -> new ContainerWidget(this, R.id.flocash_payment_flocash_options));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_flocash_payment);
    }

    /** A local verification code's view (screens.ScreenView kind 0), built as the page starts, is shown on this page's views. */
    @Override
    protected void onStart() {
        super.onStart();
        if (screen != null && screen.view instanceof screens.ScreenView) {
            ((screens.ScreenView) screen.view).show(this);
        }
    }
}
