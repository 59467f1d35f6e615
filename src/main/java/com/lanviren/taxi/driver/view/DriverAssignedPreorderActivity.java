package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import A3.LazyHelper;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;

import preorder.AssignedPreorderHost;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.TextWidget;

/**
 * A pre-order assigned to the driver, with its route. The navigator opens it for the screen it
 * shows (the controller_id extra). Its views are looked up on first read, so none may be read
 * before onCreate has set the layout.
 */
public class DriverAssignedPreorderActivity extends RecaptchaHolder
        implements AssignedPreorderHost {
    /** The text driver_assigned_preorder_route_info; read by ActivityFieldExtractor kind default. */
    public final Lazy<Object> routeInfo =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.driver_assigned_preorder_route_info));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_driver_assigned_preorder);
    }
}
