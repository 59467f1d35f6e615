package device;

import java.util.List;
import java.util.function.Consumer;

/**
 * Appends each value it is given to a list (Optional.ifPresent); kind tells which source the
 * values come from, 0 or 1, both appended alike.
 */
public final class ListAppender implements Consumer<Object> {
    public final int kind;
    public final List list;

    public ListAppender(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public void accept(Object value) {
        list.add(value);
    }
}
