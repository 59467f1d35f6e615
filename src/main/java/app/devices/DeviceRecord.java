package app.devices;

import app.keys.RecordHeader;
import app.records.DataRecord;

/** A device record, as app.chatcache.DeviceIndex keeps it. */
public final class DeviceRecord extends DataRecord {
    public DeviceRecord(RecordHeader header) {
        super(header);
    }
}
