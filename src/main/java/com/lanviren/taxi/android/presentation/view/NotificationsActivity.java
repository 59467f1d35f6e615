package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import A3.LazyHelper;

import app.notifications.NotificationsView;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.TextWidget;

/**
 * The list of notifications. The navigator opens it for the screen it shows (the controller_id
 * extra). Its views are looked up on first read, so none may be read before onCreate has set the
 * layout.
 */
public class NotificationsActivity extends RecaptchaHolder implements NotificationsView {
    /** The text notifications_screen_state; read by StateSelector kind 6. */
    public final Lazy<Object> screenState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.notifications_screen_state));
    /** The text notifications_task_state; read by StateSelector kind 7. */
    public final Lazy<Object> taskState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.notifications_task_state));
    /** The text notifications_password_state; read by StateSelector kind 8. */
    public final Lazy<Object> passwordState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.notifications_password_state));
    /** The text notifications_notification_screen_state; read by StateSelector kind 9. */
    public final Lazy<Object> notificationScreenState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.notifications_notification_screen_state));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_notifications);
    }
}
