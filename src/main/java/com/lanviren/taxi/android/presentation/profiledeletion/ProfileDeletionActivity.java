package com.lanviren.taxi.android.presentation.profiledeletion;

import android.os.Bundle;

import A3.LazyHelper;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.ButtonWidget;
import widget.TextWidget;
import widget.ToggleWidget;

/**
 * The deletion of the driver's profile, confirmed with a check box. The navigator opens it for the
 * screen it shows (the controller_id extra). Its views are looked up on first read, so none may be
 * read before onCreate has set the layout.
 */
public class ProfileDeletionActivity extends RecaptchaHolder {
    /** The text profile_deletion_title_text; read by ViewFieldGetter kind 1. */
    public final Lazy<Object> titleText =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.profile_deletion_title_text));
    /** The check box profile_deletion_confirm_check; read by ViewFieldGetter kind 2. */
    public final Lazy<Object> confirmCheck =
            LazyHelper.createLazy(() -> new ToggleWidget(this, R.id.profile_deletion_confirm_check));
    /** The text profile_deletion_description_text; read by ViewFieldGetter kind 3. */
    public final Lazy<Object> descriptionText =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.profile_deletion_description_text));
    /** The button profile_deletion_delete_button; read by ViewFieldGetter kind 4. */
    public final Lazy<Object> deleteButton =
            LazyHelper.createLazy(() -> new ButtonWidget(this, R.id.profile_deletion_delete_button));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_profile_deletion);
    }
}
