package network;

import app.connection.ConnectionManager;

import io.reactivex.rxjava3.core.Single;

import java.util.function.Supplier;

import messages.ErrorReply;

import protocol.Message;

/** Requests over the driver's connection (the manager the supplier gives), each answered by the server's next reply; an error reply fails. */
public final class RequestChannel {
    public final Supplier<?> manager;

    public RequestChannel(Supplier<?> manager) {
        this.manager = manager;
    }

    /** Sends the request; fails when the connection closes without a reply. */
    public Single<Message> send(Message request) {
        return ((ConnectionManager) manager.get()).requestReply(request).toSingle().flatMap(reply -> reply instanceof ErrorReply
                ? Single.error(new IllegalStateException("Request refused: " + ((ErrorReply) reply).code)) : Single.just(reply));
    }
}
