package entries;

/** A row of an activity list that carries one value (ActivityFieldExtractor kind 5 reads it). */
public class ActivityEntry {

    public final Object value;

    public ActivityEntry(Object value) {
        this.value = value;
    }
}
