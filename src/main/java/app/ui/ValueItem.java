package app.ui;

import app.binding.BindableItem;

/** A list entry that shows one value as its text. */
public final class ValueItem implements BindableItem {
    public final Object value;

    public ValueItem(Object value) {
        this.value = value;
    }
}
