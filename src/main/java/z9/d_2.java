package z9;

/** An item of a sectioned list. */
public class d_2 {
    public final Object value;

    public d_2(Object value) {
        this.value = value;
    }
}
