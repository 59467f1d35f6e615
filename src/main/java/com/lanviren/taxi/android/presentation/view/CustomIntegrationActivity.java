package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import A3.LazyHelper;

import app.integration.IntegrationHost;

import com.lanviren.taxi.driver.R;

import integration.CustomIntegrationView;

import kotlin.Lazy;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.TextWidget;

/**
 * A partner integration's page; its links open in the browser (RoutedConsumer kind 14). The
 * navigator opens it for the screen it shows (the controller_id extra). Its views are looked up on
 * first read, so none may be read before onCreate has set the layout.
 */
public class CustomIntegrationActivity extends RecaptchaHolder
        implements IntegrationHost, CustomIntegrationView {
    /** The text custom_integration_integration_lazy0; read by ViewLookup kind 12. */
    public final Lazy<Object> integrationLazy0 =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.custom_integration_integration_lazy0));
    /** The text custom_integration_integration_lazy1; read by ViewLookup kind 13. */
    public final Lazy<Object> integrationLazy1 =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.custom_integration_integration_lazy1));
    /** The text custom_integration_integration_lazy2; read by ViewLookup kind 14. */
    public final Lazy<Object> integrationLazy2 =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.custom_integration_integration_lazy2));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_custom_integration);
    }
}
