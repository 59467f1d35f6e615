package app.binding;

import i2.X_2;

/** Shows a list entry in the holder of its row. */
public interface ItemBinder {
    void bindItem(BindableItem item, X_2 view);
}
