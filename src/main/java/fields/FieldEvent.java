package fields;

/** An event of a form field: its type and the value it carries (null when none). */
public final class FieldEvent {
    public final FieldEventType type;
    public final Object value;

    public FieldEvent(FieldEventType type, Object value) {
        this.type = type;
        this.value = value;
    }
}
