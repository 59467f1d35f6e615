package listing;

import java.util.List;
import java.util.function.Consumer;

/**
 * A list's items with the two extra rows that close it (RoutedConsumer kind 13 appends them), and
 * the view that renders them while one is bound.
 */
public class ItemListModel {
    /** The row after the items. */
    public static final Object FIRST_EXTRA_ITEM = new ExtraItem("first");
    /** The last row. */
    public static final Object SECOND_EXTRA_ITEM = new ExtraItem("second");

    public List<Object> items;
    /** Set once items holds the full list, extra rows included. */
    public boolean itemsReady;
    public Consumer<List<Object>> view;

    /** Binds the view; a list that is ready is rendered at once. */
    public void bind(Consumer<List<Object>> view) {
        this.view = view;
        if (itemsReady) {
            render();
        }
    }

    public void unbind() {
        view = null;
    }

    public boolean isBound() {
        return view != null;
    }

    /** Hands the items to the bound view. */
    public void render() {
        if (view != null && items != null) {
            view.accept(items);
        }
    }

    /** An extra row: only its name. */
    public static final class ExtraItem {
        public final String name;

        ExtraItem(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
