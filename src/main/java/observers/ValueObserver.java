package observers;

/** An observer handed to a reactive.ValueSource when it subscribes. */
public interface ValueObserver {
}
