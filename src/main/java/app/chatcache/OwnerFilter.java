package app.chatcache;

import app.devices.DeviceRecord;
import app.keys.RecordHeader;
import app.lookups.LookupRecord;
import app.records.DataRecord;
import app.sessions.SessionRecord;
import app.users.UserRecord;

import java.util.Map;
import java.util.function.Predicate;

import model.Money;

/**
 * Picks the entries of a record index to remove, by kind. Kinds 0 to 3 (UserIndex, LookupIndex,
 * SessionIndex, DeviceIndex, whose entries hold one record per owner) match the entry whose record
 * has the given id. Kind 4 (entries holding an owner's records by their ids) drops the given id from
 * the entry's map and matches once that map is empty.
 */
public final class OwnerFilter implements Predicate<Map.Entry> {
    public final Money id;
    public final int kind;

    public OwnerFilter(Money id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public boolean test(Map.Entry entry) {
        Object value = entry.getValue();
        DataRecord record;
        switch (kind) {
            case 0:
                record = (UserRecord) value;
                break;
            case 1:
                record = (LookupRecord) value;
                break;
            case 2:
                record = (SessionRecord) value;
                break;
            case 3:
                record = (DeviceRecord) value;
                break;
            default: {
                Map records = (Map) value;
                records.remove(id);
                return records.isEmpty();
            }
        }
        return ((RecordHeader) record.payload).itemId.equals(id);
    }
}
