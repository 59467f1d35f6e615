package actions;

/** What an image event asks of the document screen. */
public enum ImageActionType {
    /** Edit the picked image that already has an id. */
    EDIT_IMAGE,
    /** Use the picked image, which has no id yet. */
    SET_IMAGE,
    /** Put the image with the given id on the document. */
    SET_DOCUMENT_IMAGE
}
