package app.streams;

import app.util.KeyedValue;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observables.GroupedObservable;

/**
 * The last step of a grouped stream: pairs what was gathered from group with group's key. Kind 0
 * pairs a group's collected map, kind 1 a group's item list.
 */
public final class ObservableStep implements Function<Object, Object> {
    public final GroupedObservable<?, ?> group;
    public final int kind;

    public ObservableStep(GroupedObservable<?, ?> group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
            case 1:
                return new KeyedValue<>(group.getKey(), value);
            default:
                throw new IllegalStateException("Unknown step kind " + kind);
        }
    }
}
