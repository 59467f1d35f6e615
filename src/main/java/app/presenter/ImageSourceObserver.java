package app.presenter;

import media.ImageSource;

/** Told which source (camera or gallery) the user picked an image from. */
public interface ImageSourceObserver {

    void onSourceSelected(ImageSource source);
}
