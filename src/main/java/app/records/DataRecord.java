package app.records;

/**
 * A record the app caches in its record indexes (app.chatcache). payload is the record's
 * app.keys.RecordHeader, by which the indexes file and find it.
 */
public class DataRecord {
    public final Object payload;

    public DataRecord(Object payload) {
        this.payload = payload;
    }
}
