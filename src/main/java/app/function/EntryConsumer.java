package app.function;

import java.util.Collection;
import java.util.Map;
import java.util.function.Consumer;

/** Acts on one cache entry, chosen by kind. Kind 8 empties the entry (a map or a collection). */
public final class EntryConsumer implements Consumer<Object> {
    public final int kind;

    public EntryConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object entry) {
        switch (kind) {
            case 8:
                if (entry instanceof Map) {
                    ((Map) entry).clear();
                } else if (entry instanceof Collection) {
                    ((Collection) entry).clear();
                }
                return;
            default:
                throw new IllegalStateException("Unknown entry consumer kind " + kind);
        }
    }
}
