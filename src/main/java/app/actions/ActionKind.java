package app.actions;

/**
 * What the view of a document screen asks for (UrlCodec.type); ImagePresenter routes by ordinal,
 * so the order is fixed.
 */
public enum ActionKind {
    /** Leave the screen. */
    BACK,
    /** Add an image to a document (payload: UrlManager with the document id). */
    ADD_IMAGE,
    /** Edit a document's image (payload: UrlManager with the id and the current image path). */
    EDIT_IMAGE,
    /** Take the image from a source (payload: media.ImageSource). */
    SELECT_IMAGE_SOURCE,
    /** Close the image options. */
    CANCEL,
    /** Show the current image full size. */
    SHOW_IMAGE,
    /** The picked image is ready (payload: app.media.ImageData). */
    IMAGE_OBTAINED,
    /** Remove the image of the current document. */
    DELETE_IMAGE,
    /** A document's text value changed (payload: UrlManager with the id and the new value). */
    VALUE_CHANGED,
    /** The screen hands over to another one (e.g. the picker); document sync pauses until resume. */
    LEAVING
}
