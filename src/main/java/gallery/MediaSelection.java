package gallery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The images or files the user picked, in the order picked. */
public final class MediaSelection {
    private final List<Object> items;

    public MediaSelection(List<?> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    public List<Object> items() {
        return Collections.unmodifiableList(items);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
