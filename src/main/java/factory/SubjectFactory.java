package factory;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.function.Function;

/**
 * Makes a store's subject for a key (a computeIfAbsent function), by kind. Kind 15
 * (OrderStore.subjects, by order id): a BehaviorSubject, so a screen that subscribes late gets the
 * order's latest value.
 */
public final class SubjectFactory implements Function<Object, Object> {
    public final int kind;

    public SubjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object key) {
        switch (kind) {
            case 15:
                return BehaviorSubject.create();
            default:
                throw new IllegalStateException("No subject of kind " + kind + " for " + key);
        }
    }
}
