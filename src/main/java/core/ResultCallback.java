package core;

/** Told of an image nobody asked for (ImageCapture's discard callback), so it can be released. */
public interface ResultCallback {
    void discardImage(ImageSource source);
}
