/*
 * Wraps the items a query found, in order.
 */
package app.query;

import java.util.Collections;
import java.util.List;

/** The items a query found, in order. */
public final class QueryResult {
    public final List items;

    public QueryResult(List items) {
        // Null becomes the immutable empty list, so isEmpty and toString never meet null.
        this.items = items == null ? Collections.emptyList() : items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public String toString() {
        return "QueryResult(" + items + ")";
    }
}
