package presenter;

import app.client.ChannelClient;
import app.connection.ConnectionManager;
import app.logging.Logger;
import app.session.SessionController;
import app.views.MessageView;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.ArrayDeque;

import messages.RequestBuilder;

import protocol.Message;

/**
 * The session side of the driver's connection: sends messages through the connection manager,
 * queues location-like steps while they can go out, and keeps the session state (0 new, 1
 * connecting, 2 connected, 3 closing, 4 failed or handed over). Subclasses route the server's
 * messages in handleMessage.
 */
public abstract class BaseSessionPresenter implements SessionController, ChannelClient {
    public final Logger logger = Logger.forClass(getClass());
    public final Scheduler scheduler;
    /** Which presenter this is: 1 for the driver's session. */
    public final int kind;
    public final ArrayDeque<SendStep> queue = new ArrayDeque<>();
    /** The connection the session's messages go through; null until the session is attached. */
    public ConnectionManager channel;
    public int state;
    public boolean driverFlag;
    /** Where session errors are shown to the driver; null while no screen shows them. */
    public MessageView messageView;

    protected BaseSessionPresenter(Scheduler scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    public abstract Completable prepareSession();

    public abstract Completable onSessionError(Throwable error);

    public abstract Completable handleMessage(Message message);

    public abstract void onSessionReset();

    public abstract void onStateChanged(boolean active);

    /** Moves the session state; a change to or from 2 (connected) is told to onStateChanged. */
    public final void changeState(int newState) {
        int old = this.state;
        if (old == newState) {
            return;
        }
        this.state = newState;
        logger.info("Session state {} -> {}", old, newState);
        if (old == 2 || newState == 2) {
            onStateChanged(newState == 2);
        }
        if (newState == 2) {
            flush();
        }
    }

    /** The state the driver's screens show for the session; 4 shows a session error. */
    public final void setScreenState(int screenState) {
        changeState(screenState);
    }

    public final void setDriverFlag(boolean flag) {
        this.driverFlag = flag;
    }

    /** Whether messages can go out now: the session is connected and its connection is up. */
    public final boolean isConnected() {
        ConnectionManager connection = this.channel;
        return state == 2 && connection != null && connection.isActive();
    }

    /** Queues the step and sends the queue at once when connected. */
    public final void enqueue(SendStep step) {
        synchronized (queue) {
            queue.add(step);
        }
        if (isConnected()) {
            flush();
        }
    }

    /** Sends the message; fails when no connection is attached. */
    public final Completable send(Message message) {
        return Completable.defer(() -> {
            ConnectionManager connection = this.channel;
            if (connection == null) {
                return Completable.error(new IllegalStateException("No connection to send " + message));
            }
            return connection.sendRequest(message);
        });
    }

    /** Sends the message when the connection is up; true when it went out (a screen shows progress until the answer). */
    @Override
    public final Boolean submit(Message message) {
        ConnectionManager connection = this.channel;
        if (connection == null || !connection.isActive()) {
            return Boolean.FALSE;
        }
        connection.sendRequest(message).subscribe(() -> { }, error -> logger.warn("Not sent: " + message, error));
        return Boolean.TRUE;
    }

    /** Sends the request and ends with the server's answer, or empty when it has none. */
    public final Maybe request(RequestBuilder request) {
        return Maybe.defer(() -> {
            ConnectionManager connection = this.channel;
            if (connection == null) {
                return Maybe.error(new IllegalStateException("No connection to send " + request));
            }
            return connection.requestReply(request);
        });
    }

    /** Ends the session with the given state code and forgets the session's data. */
    public final void disconnect(int code) {
        changeState(code);
        synchronized (queue) {
            queue.clear();
        }
        onSessionReset();
    }

    private void flush() {
        ConnectionManager connection = this.channel;
        if (connection == null) {
            return;
        }
        while (true) {
            SendStep step;
            synchronized (queue) {
                step = queue.poll();
            }
            if (step == null) {
                return;
            }
            connection.sendRequest(step.message).subscribe(() -> { }, error -> logger.warn("Queued message is not sent", error));
        }
    }
}
