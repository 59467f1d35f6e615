package handlers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.functions.Consumer;

import registry.CallRegistry;
import registry.TaskRegistry;

/**
 * After a try over a registry snapshot succeeded: moves the entry that answered to the front of
 * the registry, so it is tried first next time. Kind 17 is for TaskRegistry, 18 for CallRegistry.
 */
public final class DispatchTask2 implements Consumer<Object> {
    public final Object registry;
    public final List<?> snapshot;
    public final AtomicInteger index;
    public final int kind;

    public DispatchTask2(Object registry, List<?> snapshot, AtomicInteger index, int kind) {
        this.registry = registry;
        this.snapshot = snapshot;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        ArrayList<Object> entries;
        switch (kind) {
            case 17:
                entries = TaskRegistry.providers;
                break;
            case 18:
                entries = CallRegistry.calls;
                break;
            default:
                throw new IllegalStateException("No registry of kind " + kind);
        }
        Object answered = snapshot.get(index.get());
        synchronized (entries) {
            if (entries.remove(answered)) {
                entries.add(0, answered);
            }
        }
    }
}
