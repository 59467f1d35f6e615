// Stand-in for Firebase In-App Messaging's TriggeringCondition (served only from Google's Maven
// repository): a message is shown on a built-in trigger (app launch, app foreground) or on a named
// analytics event.
package triggers;

public final class Trigger {
    /** The built-in triggers. */
    public enum Type {
        UNKNOWN_TRIGGER,
        APP_LAUNCH,
        ON_FOREGROUND
    }

    /** A named analytics event. */
    public static final class Event {
        private final String name;

        public Event(String name) {
            this.name = name != null ? name : "";
        }

        public String getName() {
            return name;
        }
    }

    private final Type type;
    private final Event event;

    /** A built-in trigger; its event has an empty name. */
    public Trigger(Type type) {
        this(type, new Event(""));
    }

    /** A trigger on the named analytics event. */
    public Trigger(String eventName) {
        this(Type.UNKNOWN_TRIGGER, new Event(eventName));
    }

    private Trigger(Type type, Event event) {
        this.type = type;
        this.event = event;
    }

    public Type getType() {
        return type;
    }

    public Event getEvent() {
        return event;
    }
}
