package reactive;

import observers.ValueObserver;

/** A source that is told about each observer that subscribes to it. */
public interface ValueSource {
    void onEvent(ValueObserver observer);
}
