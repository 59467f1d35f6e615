package app.events;

import app.reactive.Disposable;

/**
 * The caller keeps the returned Disposable to end what provide started.
 */
public interface ValueProvider {
    Disposable provide();
}
