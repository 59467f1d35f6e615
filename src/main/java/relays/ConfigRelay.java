package relays;

import subjects.EventRelay;

/** Hands each config update it is given to the observers of updates. */
public final class ConfigRelay {
    public final EventRelay updates = new EventRelay();
}
