package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import com.lanviren.taxi.driver.R;

import components.ButtonState;
import components.PhoneNumberState;
import components.ToggleState;

import app.lazy.LazyValue;

import links.CallLink;

import permissions.PermissionState;

import restrictions.BackgroundRestrictionsView;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

/**
 * The system restrictions on running in the background (battery optimisation, notifications, the
 * foreground service) and how to lift them. The navigator opens it for the screen it shows (the
 * controller_id extra). Its views are looked up on first read, so none may be read before onCreate
 * has set the layout.
 */
public class DriverBackgroundRestrictionsActivity extends RecaptchaHolder
        implements BackgroundRestrictionsView {
    /** The check box driver_background_restrictions_contact_toggle; read by ValueExtractor kind 11. */
    public final LazyValue<Object> contactToggle =
            LazyValue.of(() -> new ToggleState(this, R.id.driver_background_restrictions_contact_toggle));
    /** The text driver_background_restrictions_emergency_phone; read by ValueExtractor kind 12. */
    public final LazyValue<Object> emergencyPhone =
            LazyValue.of(() -> new PhoneNumberState(this, R.id.driver_background_restrictions_emergency_phone));
    /** The button driver_background_restrictions_foreground_service_button; read by ValueExtractor kind 13. */
    public final LazyValue<Object> foregroundServiceButton =
            LazyValue.of(() -> new ButtonState(this, R.id.driver_background_restrictions_foreground_service_button));
    /** The button driver_background_restrictions_notification_button; read by ValueExtractor kind 14. */
    public final LazyValue<Object> notificationButton =
            LazyValue.of(() -> new ButtonState(this, R.id.driver_background_restrictions_notification_button));
    /** The text driver_background_restrictions_permission_state; read by ValueExtractor kind 15. */
    public final LazyValue<Object> permissionState =
            LazyValue.of(() -> new PermissionState(this, R.id.driver_background_restrictions_permission_state));
    /** The button driver_background_restrictions_call_link; read by ValueExtractor kind 16. */
    public final LazyValue<Object> callLink =
            LazyValue.of(() -> new CallLink(this, R.id.driver_background_restrictions_call_link));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_driver_background_restrictions);
    }
}
