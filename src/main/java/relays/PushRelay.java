package relays;

import subjects.EventRelay;

/** Hands each push update it is given to the observers of updates. */
public final class PushRelay {
    public final EventRelay updates = new EventRelay();
}
