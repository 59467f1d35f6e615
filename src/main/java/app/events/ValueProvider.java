/*
 * Declares one method that returns an RxJava Disposable.
 */
package app.events;

import io.reactivex.rxjava3.disposables.Disposable;

public interface ValueProvider {
    Disposable provide();
}
