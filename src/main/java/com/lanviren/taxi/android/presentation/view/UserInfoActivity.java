package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;
import android.view.View;

import A3.LazyHelper;

import app.profile.UserInfoView;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;

import profile.ProfileFormView;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.ButtonWidget;
import widget.ContainerWidget;
import widget.ImageWidget;
import widget.TextWidget;

/**
 * The user's details (name, phones, picture) and their actions, and the driver's profile form
 * (app.orders2.ProfilePresenter, ProfileFormView). The navigator opens it for the screen it shows
 * (the controller_id extra). Its views are looked up on first read, so none may be
 * read before onCreate has set the layout.
 */
public class UserInfoActivity extends RecaptchaHolder implements UserInfoView, ProfileFormView {
    /** The text user_info_first_phone_state; read by FieldSelector kind 15. */
    public final Lazy<Object> firstPhoneState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.user_info_first_phone_state));
    /** The text user_info_second_phone_state; read by FieldSelector kind 16. */
    public final Lazy<Object> secondPhoneState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.user_info_second_phone_state));
    /** The text user_info_third_phone_state; read by FieldSelector kind 11. */
    public final Lazy<Object> thirdPhoneState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.user_info_third_phone_state));
    /** The container user_info_first_group; read by FieldSelector kinds 12 to 14. */
    public final Lazy<Object> firstGroup =
            LazyHelper.createLazy(() -> new ContainerWidget(this, R.id.user_info_first_group));
    /** The container user_info_second_group; read by FieldSelector kinds 17 to 19. */
    public final Lazy<Object> secondGroup =
            LazyHelper.createLazy(() -> new ContainerWidget(this, R.id.user_info_second_group));
    /** The image user_info_image_widget; read by FieldSelector kind 20. */
    public final Lazy<Object> imageWidget =
            LazyHelper.createLazy(() -> new ImageWidget(this, R.id.user_info_image_widget));
    /** The button user_info_first_control; read by FieldSelector kind 26. */
    public final Lazy<Object> firstControl =
            LazyHelper.createLazy(() -> new ButtonWidget(this, R.id.user_info_first_control));
    /** The button user_info_second_control; read by FieldSelector kind 21. */
    public final Lazy<Object> secondControl =
            LazyHelper.createLazy(() -> new ButtonWidget(this, R.id.user_info_second_control));
    /** The button user_info_third_control; read by FieldSelector kind 22. */
    public final Lazy<Object> thirdControl =
            LazyHelper.createLazy(() -> new ButtonWidget(this, R.id.user_info_third_control));
    /** The text user_info_recaptcha_handle; read by FieldSelector kind 24. */
    public final Lazy<Object> recaptchaHandle =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.user_info_recaptcha_handle));
    /** The text user_info_status_widget; read by FieldSelector kind 25. */
    public final Lazy<Object> statusWidget =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.user_info_status_widget));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_user_info);
    }

    @Override
    public View backButton() {
        return findViewById(R.id.back_button);
    }

    @Override
    public View title() {
        return findViewById(R.id.title_text);
    }

    @Override
    public View caption() {
        return findViewById(R.id.user_info_caption);
    }

    @Override
    public View image() {
        return findViewById(R.id.photo_view);
    }

    @Override
    public View licenseField() {
        return findViewById(R.id.license_field);
    }

    @Override
    public View fullNameField() {
        return findViewById(R.id.name_field);
    }
}
