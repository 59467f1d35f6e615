package qr;

/** A sign-in screen that keeps a model of its current step (ActivityFieldExtractor kind 10). */
public interface QrActivityModel {

    /** The model of the step shown now. */
    Object currentModel();
}
