package api;

/** A result that may hold no value: present says whether value is set (MultiFunction 25 makes a Maybe of it). */
public class OptionalResult {
    public Boolean present;
    public Object value;

    public OptionalResult(Boolean present, Object value) {
        this.present = present;
        this.value = value;
    }

    public static OptionalResult of(Object value) {
        return new OptionalResult(Boolean.valueOf(value != null), value);
    }
}
