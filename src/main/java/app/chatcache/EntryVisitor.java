package app.chatcache;

import app.keys.RecordHeader;
import app.records.DataRecord;

import java.util.Map;
import java.util.function.Predicate;

import model.Money;

/**
 * Picks the entries of a record index (kind 0 a ChatIndex, kind 1 a DriverIndex, held in index)
 * whose record has the given id, for TaskRunnable 11 and the default kind to remove.
 */
public final class EntryVisitor implements Predicate<Map.Entry> {
    public final int kind;
    public final Object index;
    public final Money id;

    public EntryVisitor(int kind, Object index, Money id) {
        this.kind = kind;
        this.index = index;
        this.id = id;
    }

    @Override
    public boolean test(Map.Entry entry) {
        return ((RecordHeader) ((DataRecord) entry.getValue()).payload).itemId.equals(id);
    }
}
