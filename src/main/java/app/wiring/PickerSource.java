package app.wiring;

/** The picker a permission is asked for: the camera, or the gallery (storage). */
public enum PickerSource {
    CAMERA("android.permission.CAMERA"),
    GALLERY("android.permission.READ_EXTERNAL_STORAGE");

    /** The Android permission the picker needs. */
    public final String permission;

    PickerSource(String permission) {
        this.permission = permission;
    }
}
