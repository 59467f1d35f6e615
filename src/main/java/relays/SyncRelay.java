package relays;

import subjects.EventRelay;

/** Hands each sync update it is given to the observers of updates. */
public final class SyncRelay {
    public final EventRelay updates = new EventRelay();
}
