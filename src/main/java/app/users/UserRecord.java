package app.users;

import app.keys.RecordHeader;
import app.records.DataRecord;

/** A user record, as app.chatcache.UserIndex keeps it. */
public final class UserRecord extends DataRecord {
    public UserRecord(RecordHeader header) {
        super(header);
    }
}
