package J9;

/** A value the app's streams pass on wrapped in an Optional (app.core2.MultiSourceAdapter kind 8): the payload it carries. */
public class x1_2 {
    public final Object value;

    public x1_2(Object value) {
        this.value = value;
    }
}
