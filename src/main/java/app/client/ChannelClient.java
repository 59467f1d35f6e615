package app.client;

import io.reactivex.rxjava3.core.Completable;

import protocol.Message;

/** What sends the session's messages to the server (presenter.BaseSessionPresenter). */
public interface ChannelClient {
    /** Whether messages can go out now. */
    boolean isConnected();

    Completable send(Message message);
}
