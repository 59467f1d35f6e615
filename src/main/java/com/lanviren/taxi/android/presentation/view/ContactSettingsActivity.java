package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import androidx.core.content.FileProvider;

import app.imagepicker.ImagePicker;
import app.imagepicker.ImageShape;
import app.orders2.DetailScreen;
import app.screen2.ContactSettingsModel;

import com.lanviren.taxi.driver.R;

import java.io.File;

import media.ImageSource;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

/**
 * The driver's contact settings (app.orders2.DetailScreen, whose view the contact settings presenter,
 * SwitchSupplier kind 7, fills). The navigator opens it for the screen it shows (the controller_id extra).
 * Its photo picker (camera or gallery, then a round crop) hands the photo to the form's image picker.
 */
public class ContactSettingsActivity extends RecaptchaHolder {
    /** The avatar's picker; its launchers are registered while the page is created. */
    public ImagePicker picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_contact_settings);
        picker = new ImagePicker(this, ImageShape.CIRCLE, 0, 0, photo -> {
            if (screen instanceof DetailScreen && ((DetailScreen) screen).presenter != null) {
                ((ContactSettingsModel) ((DetailScreen) screen).presenter.model).imagePicker.onImagePicked(photo);
            }
        });
    }

    /** Takes a photo with the camera app into a new file, or picks one in the gallery. */
    public void pick(ImageSource source) {
        if (source == ImageSource.CAMERA) {
            File photo = picker.createImageFile();
            if (photo != null) {
                picker.getCameraLauncher().a(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo));
            }
        } else {
            picker.getGalleryLauncher().a("image/*");
        }
    }
}
