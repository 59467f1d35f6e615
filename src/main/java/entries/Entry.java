package entries;

/**
 * An entry of the app's record indexes (app.chatcache): data is the record's cards.CardData, by
 * whose id and group the indexes find it.
 */
public class Entry {
    public final Object data;

    public Entry(Object data) {
        this.data = data;
    }
}
