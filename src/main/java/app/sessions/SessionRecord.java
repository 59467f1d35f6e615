package app.sessions;

import app.keys.RecordHeader;
import app.records.DataRecord;

/** A session record, as app.chatcache.SessionIndex keeps it. */
public final class SessionRecord extends DataRecord {
    public SessionRecord(RecordHeader header) {
        super(header);
    }
}
