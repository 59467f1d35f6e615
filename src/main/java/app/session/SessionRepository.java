package app.session;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The session's pushed updates (payment notifications, payments, order changes ...) as one stream;
 * screens filter out the kind they wait for (app.task.ActionConsumer kinds 11 and 20). Whatever the
 * connection receives is handed on with publish.
 */
public final class SessionRepository {
    private final PublishSubject<Object> updates = PublishSubject.create();

    /** Each pushed update, in the order received; late subscribers see only later ones. */
    public final Observable<Object> sessionUpdates = updates.hide();

    /** Hands a received update to every subscriber of sessionUpdates. */
    public void publish(Object update) {
        if (update != null) {
            updates.onNext(update);
        }
    }
}
