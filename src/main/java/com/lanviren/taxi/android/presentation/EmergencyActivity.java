package com.lanviren.taxi.android.presentation;

import android.os.Bundle;

import A3.LazyHelper;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.ButtonWidget;
import widget.ContainerWidget;
import widget.TextWidget;

/**
 * The emergency screen: call, or send an alert of a chosen type with a message. The navigator
 * opens it for the screen it shows (the controller_id extra). Its views are looked up on first
 * read, so none may be read before onCreate has set the layout.
 */
public class EmergencyActivity extends RecaptchaHolder {
    /** The button emergency_call_button; read by ViewFieldGetter kind 19. */
    public final Lazy<Object> callButton =
            LazyHelper.createLazy(() -> new ButtonWidget(this, R.id.emergency_call_button));
    /** The container emergency_type_select; read by ViewFieldGetter kind 20. */
    public final Lazy<Object> typeSelect =
            LazyHelper.createLazy(() -> new ContainerWidget(this, R.id.emergency_type_select));
    /** The text emergency_message_text; read by ViewFieldGetter kind 21. */
    public final Lazy<Object> messageText =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.emergency_message_text));
    /** The input field emergency_count_input; read by ViewFieldGetter kind 22. */
    public final Lazy<Object> countInput =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.emergency_count_input));
    /** The button emergency_send_button; read by ViewFieldGetter kind 23. */
    public final Lazy<Object> sendButton =
            LazyHelper.createLazy(() -> new ButtonWidget(this, R.id.emergency_send_button));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_emergency);
    }
}
