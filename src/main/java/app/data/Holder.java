package app.data;

import app.state.StateSnapshot;

/** Holds the latest state snapshot handed to it; null until the first. */
public final class Holder {
    public StateSnapshot value;
}
