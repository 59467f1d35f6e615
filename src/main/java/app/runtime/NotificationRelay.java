package app.runtime;

import subjects.EventRelay;

/** Hands each notification update it is given to the observers of updates. */
public final class NotificationRelay {
    public final EventRelay updates = new EventRelay();
}
