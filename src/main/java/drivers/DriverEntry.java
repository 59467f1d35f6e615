package drivers;

import entries.Entry;

/** A driver's entry, as app.chatcache.DriverIndex keeps it by group. */
public final class DriverEntry extends Entry {
    public DriverEntry(Object data) {
        super(data);
    }
}
