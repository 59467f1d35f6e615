package app.binding;

import i2.X_2;

/**
 * Shows an object in the holder of its list row. It is an adapter.ItemBinder as well, so it can be
 * set as an adapter.RecyclerAdapter's binder.
 */
public interface ObjectBinder<T> extends adapter.ItemBinder<T, X_2> {
    void bindObject(T item, X_2 itemView);

    @Override
    default void bind(T item, X_2 holder) {
        bindObject(item, holder);
    }
}
