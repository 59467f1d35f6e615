package app.ui.model;

import app.presenter.ImageSourceObserver;



import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import media.ImageSource;

/**
 * Picks an image for the screen: the source (camera or gallery) goes to the observer that opens
 * it, and the image it returns (a uri) comes back on results. A source chosen while no observer is
 * registered waits in pendingSource.
 */
public class ImagePicker extends Component {

    public final PublishSubject<Object> results = PublishSubject.create();
    public ImageSourceObserver sourceObserver;
    public ImageSource pendingSource;

    public ImagePicker(ScreenModel owner, Function selector) {
        super(owner, selector);
    }

    /** Registers the observer; a source waiting for one goes to it at once. */
    public void setSourceObserver(ImageSourceObserver observer) {
        this.sourceObserver = observer;
        if (observer != null && pendingSource != null) {
            ImageSource source = pendingSource;
            pendingSource = null;
            observer.onSourceSelected(source);
        }
    }

    /** The image the source returned. */
    public void onImagePicked(Object image) {
        results.onNext(image);
    }
}
