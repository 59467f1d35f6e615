package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import A3.LazyHelper;

import app.feedback.FeedbackHost;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.TextWidget;

/**
 * The topics of the feedback the driver can send. The navigator opens it for the screen it shows
 * (the controller_id extra). Its views are looked up on first read, so none may be read before
 * onCreate has set the layout.
 */
public class FeedbackTopicsActivity extends RecaptchaHolder implements FeedbackHost {
    /** The text feedback_topics_topics_lazy0; read by ViewLookup kind 9. */
    public final Lazy<Object> topicsLazy0 =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.feedback_topics_topics_lazy0));
    /** The text feedback_topics_topics_lazy1; read by ViewLookup kind 10. */
    public final Lazy<Object> topicsLazy1 =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.feedback_topics_topics_lazy1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_feedback_topics);
    }
}
