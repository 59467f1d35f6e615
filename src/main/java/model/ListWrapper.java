package model;

import java.util.List;

/** A server list in its envelope; items is null when the server sent none. */
public final class ListWrapper {
    public List<Object> items;

    public ListWrapper(List<Object> items) {
        this.items = items;
    }
}
