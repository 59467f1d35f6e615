package app.servants;

import app.keys.RecordHeader;
import app.records.DataRecord;

/** A servant record, as app.chatcache.PendingIndex keeps it: by owner id, then by its own id. */
public final class ServantRecord extends DataRecord {
    public ServantRecord(RecordHeader header) {
        super(header);
    }
}
