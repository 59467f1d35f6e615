package services;

import android.content.Context;

import app.numberformat.NumberFormatter;

import strings.Strings;

/** The app-wide helpers a presenter uses: texts in the app's language and the number formatter. */
public class AppServices {
    private final Strings strings;
    private final NumberFormatter numberFormatter;

    public AppServices(Context context) {
        this(new Strings(context), NumberFormatter.DEFAULT);
    }

    public AppServices(Strings strings, NumberFormatter numberFormatter) {
        this.strings = strings;
        this.numberFormatter = numberFormatter;
    }

    public Strings strings() {
        return strings;
    }

    public NumberFormatter numberFormatter() {
        return numberFormatter;
    }

    /** The texts of the vehicle form's dialogs (app.vehicle.VehiclePresenter). */
    public String permissionTitle() {
        return strings.permissionTitle();
    }

    public String cameraPermissionMessage() {
        return strings.cameraPermissionMessage();
    }

    public String galleryPermissionMessage() {
        return strings.context.getString(com.lanviren.taxi.driver.R.string.text_vehicle_gallery_permission_message);
    }

    public String cancelLabel() {
        return strings.cancelLabel();
    }

    public String okLabel() {
        return strings.okLabel();
    }

    public String takePhotoLabel() {
        return strings.takePhoto();
    }

    public String choosePhotoLabel() {
        return strings.chooseFromGallery();
    }

    public String removePhotoLabel() {
        return strings.removePhoto();
    }

    public String errorTitle() {
        return strings.errorTitle();
    }

    public String saveFailedMessage() {
        return strings.saveFailedMessage();
    }

    /** The retry action of a failed save. */
    public String retryLabel() {
        return strings.confirmLabel();
    }

    public String noticeTitle() {
        return strings.noticeTitle();
    }

    public String noticeMessage() {
        return strings.noticeMessage();
    }
}
