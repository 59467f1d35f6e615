package model;

import java.util.List;

import location.LocationPoint;

/** The logged events of a trip and how long it has run (ms); events may be null when none were logged. */
public final class EventLog {
    /** One logged event: where it happened and what it was. */
    public static final class Event {
        public LocationPoint location;
        public Details details;
    }

    /** What an event was: its name. */
    public static final class Details {
        public String name;
    }

    public List<Event> events;
    public long elapsedTime;
}
