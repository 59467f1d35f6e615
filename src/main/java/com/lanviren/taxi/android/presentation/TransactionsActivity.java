package com.lanviren.taxi.android.presentation;

import android.os.Bundle;

import A3.LazyHelper;

import app.inappmessaging.Renderer;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.ContainerWidget;
import widget.TextWidget;

/**
 * The wallet's transactions. The navigator opens it for the screen it shows (the controller_id
 * extra). Its views are looked up on first read, so none may be read before onCreate has set the
 * layout.
 */
public class TransactionsActivity extends RecaptchaHolder implements Renderer {
    /** The text transactions_recaptcha_handle; read by app.orders.ValueMapper. */
    public final Lazy<Object> recaptchaHandle =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.transactions_recaptcha_handle));
    /** The container transactions_task_panel; read by app.orders.ValueMapper. */
    public final Lazy<Object> taskPanel =
            LazyHelper.createLazy(() -> new ContainerWidget(this, R.id.transactions_task_panel));
    /** The list transactions_url_codec (the history's rows); read by app.orders.ValueMapper. */
    public final Lazy<Object> urlCodec =
            LazyHelper.createLazy(() -> new ContainerWidget(this, R.id.transactions_url_codec));
    /** The text transactions_transactions_list (shown while the history is empty); read by app.orders.ValueMapper. */
    public final Lazy<Object> transactionsList =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.transactions_transactions_list));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_transactions);
    }
}
