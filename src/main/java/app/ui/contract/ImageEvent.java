/*
 * Bundles an image event kind with its payload through BaseEvent.
 */
package app.ui.contract;

import core.BaseEvent;

public final class ImageEvent extends BaseEvent {

    public ImageEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
