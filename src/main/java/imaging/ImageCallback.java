package imaging;

/** Told when an image load ends: onSuccess when it was shown, resetAvatar when it failed. */
public interface ImageCallback {
    void onSuccess();

    void resetAvatar();
}
