package app.dispatch;

import app.logging.Logger;

import core.BaseEvent;

/**
 * A dispatcher without handlers: the events given to it go nowhere and are only logged (the details
 * page of ObjectFactory 22 is built with one).
 */
public final class EmptyDispatcher {

    public static final Logger LOGGER = Logger.forClass(EmptyDispatcher.class);

    /** Always false: no handler took the event. */
    public boolean dispatch(BaseEvent event) {
        LOGGER.debug("No handler for " + event);
        return false;
    }
}
