package transport;

import app.connection.ConnectionManager;
import app.connection.TaskSupplier;
import app.logging.Logger;
import app.network.EndpointRegistry;
import app.session.SessionAction;
import app.socket.ConnectionState;
import app.socket.SocketConnector;
import app.socket.SocketOpener;

import envelopes.EnvelopeHandler;
import envelopes.Payload;

import handlers.ResponseHandler;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;

import presenter.BaseSessionPresenter;

import proto.Envelope;

import protocol.Message;

import server.Pointer;

import session.Session;

/**
 * The driver session's link to the backend. When the ConnectionManager is opened (SigningIn at an
 * address) it opens a socket there (app.socket.SocketOpener) and tells the manager it is connected
 * once the socket is open; it writes each outgoing message as JSON text (MessageCodec). Each text
 * that comes in is an envelope of server messages, run through a session.Session on this socket
 * (TaskSupplier 21); the messages it hands on go, on the presenter's scheduler, to the presenter's
 * handleMessage and then to the manager's replies (a request's reply to the replies alone). When the
 * socket ends the manager goes back to NoConnection; NoConnection set elsewhere closes the socket.
 */
public final class BackendTransport implements Connection, ResponseHandler {
    public final Logger logger = Logger.forClass(BackendTransport.class);
    public final ConnectionManager manager;
    public final BaseSessionPresenter presenter;
    /** The session on the current socket (the server numbers its messages per socket); null before the first. */
    public volatile Session session;
    private volatile ConnectionState current;
    private SocketConnector connector;
    /** The URL pool the addresses come from (the endpoint it gave, with its cipher suites); null: the address alone. */
    public app.urls.UrlManager urls;
    /** Tries the connection again (through the URL pool) three minutes after it failed or ended by itself; null: never. */
    public sessions.Reconnector reconnector;
    private Disposable socket;
    private int generation;

    public BackendTransport(ConnectionManager manager, BaseSessionPresenter presenter) {
        this.manager = manager;
        this.presenter = presenter;
        manager.states.subscribe(state -> {
            if (state == app.connection.ConnectionState.SigningIn) {
                open(manager.address);
            } else if (state == app.connection.ConnectionState.NoConnection) {
                close();
            }
        });
        manager.outgoing.subscribe(message -> send(message).subscribe(() -> { }, error -> logger.warn("Not sent: " + message, error)));
    }

    private void open(String address) {
        close();
        int opening = ++generation;
        Pointer pointer = urls != null ? urls.endpoint(address) : EndpointRegistry.fromSetting(address);
        if (pointer == null) {
            logger.warn("No backend at the address '" + address + "'; not connecting");
            ended(opening, null);
            return;
        }
        // A new socket is a new session on the server: the presenter prepares for it (queue and location filter).
        presenter.prepareSession().subscribe(() -> { }, error -> logger.warn("Session not prepared", error));
        Session opened = new Session(this, null);
        opened.received.observeOn(presenter.scheduler).subscribe(this::deliver);
        session = opened;
        if (connector == null) {
            connector = new SocketConnector();
        }
        socket = Observable.create(new SocketOpener(pointer, connector, this)).subscribe(connection -> {
            current = (ConnectionState) connection;
            if (urls != null) {
                urls.connected(pointer, null);
            }
            // The connection is Connected and ready for the login (SessionAction kind 8).
            presenter.scheduler.scheduleDirect(() -> new SessionAction(manager, 8).run());
        }, error -> {
            if (urls != null) {
                urls.connected(pointer, error);
            }
            ended(opening, error);
        }, () -> ended(opening, null));
    }

    private void close() {
        current = null;
        if (socket != null) {
            socket.dispose();
            socket = null;
        }
    }

    private void ended(int opening, Throwable error) {
        current = null;
        presenter.scheduler.scheduleDirect(() -> {
            if (opening == generation) {
                manager.setState(app.connection.ConnectionState.NoConnection);
                if (reconnector != null && reconnector.pending.isEmpty()) {
                    reconnector.schedule(180000L);
                }
            }
        });
    }

    private void deliver(Message message) {
        // Before an accepted login the server's messages are the login's answer (TaskSupplier case 0), not the session's;
        // a request's reply (41, 99; 614, the cancel terms asked by 613; 129, a login's answer on a signed-in socket) is its sender's (ConnectionManager.requestReply).
        if (!manager.loginAccepted || message instanceof messages.RequestReply || message instanceof messages.ErrorReply
                || message instanceof model.ProfileConfig || message instanceof proto.LoginSuccess) {
            manager.replies.emit(message);
            return;
        }
        // A message the session can't take is a session error (onSessionError: state 4, shown to the driver).
        Completable handled;
        try {
            handled = presenter.handleMessage(message);
        } catch (RuntimeException e) {
            handled = Completable.error(e);
        }
        handled.doOnError(error -> logger.warn("Not handled: " + message, error)).onErrorResumeNext(presenter::onSessionError)
                .subscribe(() -> { }, error -> logger.warn("Session error not shown", error));
        manager.replies.emit(message);
    }

    /** Writes a message, a payload's messages in turn, or another value (ProfileUpdate) as JSON text. */
    @Override
    public Completable send(Object data) {
        return Completable.fromAction(() -> {
            List<?> items = data instanceof Payload ? ((Payload) data).messages : Collections.singletonList(data);
            for (Object item : items) {
                ConnectionState connection = current;
                if (connection == null || !connection.send(MessageCodec.encode(item))) {
                    throw new IllegalStateException("The backend socket is not open; not sent: " + item);
                }
            }
        });
    }

    @Override
    public void onOpen(ConnectionState connection) {
        logger.info("Backend socket open");
    }

    @Override
    public void onMessage(ConnectionState connection, String text) {
        Session on = session;
        if (connection != current || on == null) {
            return;
        }
        try {
            Envelope envelope = MessageCodec.decodeEnvelope(text);
            ((Completable) new TaskSupplier(21, new EnvelopeHandler(envelope, this), on).get())
                    .subscribe(() -> { }, error -> logger.warn("Envelope not handled: " + envelope, error));
        } catch (JSONException | RuntimeException e) {
            logger.warn("Not an envelope: " + text, e);
        }
    }

    @Override
    public void onClosed(ConnectionState connection, Throwable error) {
        if (error != null) {
            logger.warn("Backend socket failed", error);
        } else {
            logger.info("Backend socket closed");
        }
    }
}
