package factories;

import java.util.ArrayList;
import java.util.function.Function;

/** Makes the list of a new group (kind 6: a day of the balance history), for Map.computeIfAbsent. */
public final class ListFactory implements Function<Object, Object> {
    public final int kind;

    public ListFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object key) {
        return new ArrayList<>();
    }
}
