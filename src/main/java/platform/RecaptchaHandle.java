package platform;

/** Where an image would have been taken from when the permission was declined (the vehicle form names the permission). */
public enum RecaptchaHandle {
    CAMERA,
    GALLERY
}
