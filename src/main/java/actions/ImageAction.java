package actions;

import core.BaseEvent;

/** An image event of the document screen: its type and what it carries (an ImageSelection or an ImageId). */
public final class ImageAction extends BaseEvent {
    public ImageAction(ImageActionType type, Object payload) {
        super(type, payload);
    }
}
