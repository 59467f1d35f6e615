package model;

import java.util.List;

/** A state that holds a list of items; items may be null when nothing was loaded. */
public final class ItemsHolder {
    public List<Object> items;

    public ItemsHolder(List<Object> items) {
        this.items = items;
    }
}
