package holders;

import data.Entry;

/** Keeps the entry picked last in a list form; null until one is picked. */
public class EntryHolder {
    public Entry entry;

    /** Whether an entry has been picked. */
    public boolean hasEntry() {
        return entry != null;
    }
}
