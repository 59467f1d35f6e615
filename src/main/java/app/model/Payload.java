package app.model;

import app.state.StateSnapshot;

/** A snapshot a tree node holds; a node of the location tree holds a Location. */
public interface Payload extends StateSnapshot {
}
