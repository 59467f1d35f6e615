package selection;

import images.ImageRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A dialog that asks the user to pick one of its actions: an image (or null), title, message, a
 * note under it (or null), the actions (ActionItem, at least one) and the cancel action (or null).
 */
public final class SelectionDialogRequest {

    public final ImageRef image;
    public final String title;
    public final String message;
    public final String note;
    public final List actions;
    public final Object cancelAction;

    public SelectionDialogRequest(ImageRef image, String title, String message, String note, List actions, Object cancelAction) {
        this.image = image;
        this.title = title;
        this.message = message;
        this.note = note;
        this.actions = Collections.unmodifiableList(new ArrayList<>(actions));
        this.cancelAction = cancelAction;
    }
}
