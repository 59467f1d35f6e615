package core;

/**
 * The one event type of the screens: an enum constant saying what happened and an optional payload.
 * Views send it to their presenters, presenters send it back as commands; each screen's subclass only
 * forwards its two arguments here.
 *
 * Readers name the constant type, action or kind and the payload payload or value, so each name is
 * kept as a field holding the same reference.
 */
public abstract class BaseEvent {

    public final Enum type;
    public final Enum action;
    public final Enum kind;
    public final Object payload;
    public final Object value;

    protected BaseEvent(Enum type, Object payload) {
        this.type = type;
        this.action = type;
        this.kind = type;
        this.payload = payload;
        this.value = payload;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + type + ", " + payload + ")";
    }
}
