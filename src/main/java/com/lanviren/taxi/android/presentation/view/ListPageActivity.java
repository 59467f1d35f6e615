package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import A3.LazyHelper;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;

import listpage.ListPageHost;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.TextWidget;

/**
 * A page that shows a list. The navigator opens it for the screen it shows (the controller_id
 * extra). Its views are looked up on first read, so none may be read before onCreate has set the
 * layout.
 */
public class ListPageActivity extends RecaptchaHolder implements ListPageHost {
    /** The text list_page_recaptcha_handle; read by ViewFieldMapper kind 27. */
    public final Lazy<Object> recaptchaHandle =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.list_page_recaptcha_handle));
    /** The text list_page_second_recaptcha_handle; read by ViewFieldMapper kind 28. */
    public final Lazy<Object> secondRecaptchaHandle =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.list_page_second_recaptcha_handle));
    /** The text list_page_task_state; read by ViewFieldMapper kind default. */
    public final Lazy<Object> taskState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.list_page_task_state));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_list_page);
    }
}
