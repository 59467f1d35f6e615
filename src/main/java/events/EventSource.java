package events;

import io.reactivex.rxjava3.core.Observable;

/** A source of app events the session listens to. */
public interface EventSource {
    Observable events();
}
