package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import com.lanviren.taxi.driver.R;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

/**
 * A document's image shown full size (screen.ToggleScreen mode 0, opened by a document screen's
 * SHOW_IMAGE through app.loading.Operation 3). The navigator opens it for the screen it shows
 * (the controller_id extra).
 */
public class ImagePreviewActivity extends RecaptchaHolder {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_image_preview);
    }
}
