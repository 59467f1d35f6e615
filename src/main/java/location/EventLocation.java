package location;

import app.model.Location;

/** Where a logged event happened, and its label (the event's name); both may be null. */
public final class EventLocation {
    public Location position;
    public String label;
}
