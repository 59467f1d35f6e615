package com.lanviren.taxi.android.presentation.chat;

import android.os.Bundle;

import A3.LazyHelper;

import chat.ChatHost;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.TextWidget;

/**
 * The chat with the rider of an order. The navigator opens it for the screen it shows (the
 * controller_id extra). Its views are looked up on first read, so none may be read before onCreate
 * has set the layout.
 */
public class ChatActivity extends RecaptchaHolder implements ChatHost {
    /** The text chat_phone_state; read by ActivityFieldExtractor kind 24. */
    public final Lazy<Object> phoneState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.chat_phone_state));
    /** The text chat_profile_info; read by ActivityFieldExtractor kind 25. */
    public final Lazy<Object> profileInfo =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.chat_profile_info));
    /** The text chat_task_state; read by ActivityFieldExtractor kind 26. */
    public final Lazy<Object> taskState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.chat_task_state));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_chat);
    }
}
