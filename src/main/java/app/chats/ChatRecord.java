package app.chats;

import app.keys.RecordHeader;
import app.records.DataRecord;

/** A chat record, as app.chatcache.ChatIndex keeps it. */
public final class ChatRecord extends DataRecord {
    public ChatRecord(RecordHeader header) {
        super(header);
    }
}
