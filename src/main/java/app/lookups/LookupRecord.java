package app.lookups;

import app.keys.RecordHeader;
import app.records.DataRecord;

/** A lookup record, as app.chatcache.LookupIndex keeps it. */
public final class LookupRecord extends DataRecord {
    public LookupRecord(RecordHeader header) {
        super(header);
    }
}
