/*
 * Immutable record of a resolved address, its label, and the epoch-millisecond time it was saved.
 */
package app.address;

import app.model.LocationResolver;

public final class SavedAddress {
    public final LocationResolver address;
    public final String label;
    public final long savedAt;

    public SavedAddress(LocationResolver address, String label, long savedAt) {
        this.address = address;
        this.label = label;
        this.savedAt = savedAt;
    }
}
