package bundles;

import java.util.List;
import java.util.Optional;

import location.EventLocation;
import model.EventLog;

/** An event log (empty when none) together with the event locations mapped from it. */
public final class EventBundle {
    public final Optional<EventLog> log;
    public final List<EventLocation> locations;

    public EventBundle(Optional<EventLog> log, List<EventLocation> locations) {
        this.log = log;
        this.locations = locations;
    }
}
