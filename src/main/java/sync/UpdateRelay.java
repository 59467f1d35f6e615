package sync;

import subjects.EventRelay;

/** Hands each data update it is given to the observers of updates. */
public final class UpdateRelay {
    public final EventRelay updates = new EventRelay();
}
