package pix;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

/**
 * The state of the driver's Pix account (provider.PixProvider.model): the latest details, empty
 * while none are known, then each change.
 */
public final class PixState {
    public final BehaviorSubject<Optional<Object>> state = BehaviorSubject.createDefault(Optional.empty());
}
