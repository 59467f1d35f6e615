package core;

/** A source of camera images (ImageReaderProxy's part): the newest image, which the caller closes. */
public interface ImageSource {
    /** The newest image; throws IllegalStateException when none can be acquired now. */
    AutoCloseable acquireLatestImage();
}
