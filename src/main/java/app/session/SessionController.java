package app.session;

import io.reactivex.rxjava3.core.Completable;

import protocol.Message;

/** Takes messages of the driver's screens to the server for the session. */
public interface SessionController {
    Completable submit(Message message);
}
