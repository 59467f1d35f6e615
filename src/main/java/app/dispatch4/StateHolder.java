/*
 * Owns an offer ObserverSet bound to itself, plus the three relays on which that set emits added,
 * removed and full-list updates.
 */
package app.dispatch4;

import app.core.EntryContext;
import subjects.EventRelay;

public final class StateHolder {
    public final EventRelay added = new EventRelay();
    public final EventRelay removed = new EventRelay();
    public final EventRelay updated = new EventRelay();
    public final ObserverSet observers;

    public StateHolder(EntryContext tree) {
        this.observers = new ObserverSet(this, tree, 0);
    }
}
