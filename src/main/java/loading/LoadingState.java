package loading;

/**
 * What the photo picker of an editing screen (vehicle, work profile) shows: no dialog, the choice
 * between camera and gallery, or that choice with "remove photo" for a screen that has a photo.
 */
public enum LoadingState {
    /** No picker dialog. */
    HIDDEN,
    /** Camera or gallery. */
    PICK_SOURCE,
    /** Camera, gallery, or remove the current photo. */
    PICK_SOURCE_OR_REMOVE;

    /** Whether the picker dialog is open in this state. */
    public boolean isShown() {
        return this != HIDDEN;
    }

    /** Whether the dialog offers to remove the current photo. */
    public boolean canRemove() {
        return this == PICK_SOURCE_OR_REMOVE;
    }
}
