package app.connection;

import app.logging.Logger;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import proto.LoginSuccess;

import java.util.concurrent.atomic.AtomicLong;

import messages.ErrorReply;
import messages.RequestBuilder;
import messages.RequestReply;

import model.Money;

import protocol.Message;

import relays.StateRelay;

import subjects.EventRelay;

import views.ViewState;

/**
 * The driver's connection to the backend: its state, credentials and pending requests. Outgoing
 * messages go on outgoing for the transport to write; the transport hands the server's replies
 * to replies. Also known to its callers as ConnectionController.
 */
public final class ConnectionManager {
    public final Logger logger = Logger.forClass(ConnectionManager.class);
    public final AuthStorage storage;
    public final EventRelay<Message> outgoing = new EventRelay<>();
    public final EventRelay<Message> replies = new EventRelay<>();
    /** The answer's id by request id, for requests without a seq: the login 129, the cancel terms 614, a cancellation its order's 610. */
    private static final java.util.Map<Integer, Integer> ANSWERS = java.util.Map.of(1, 129, 613, 614, 615, 610);
    /** The seq of the last request sent (messages.RequestBuilder). */
    public final AtomicLong requests = new AtomicLong();
    public final StateRelay<ConnectionState> states = StateRelay.withDefault(ConnectionState.NoConnection);
    public ConnectionState state = ConnectionState.NoConnection;
    /** The address the connection was last opened with. */
    public String address;
    public boolean requestInProgress;
    public boolean ready;
    /** Whether the server let the driver in with the last LoginSuccess (message 129). */
    public boolean loginAccepted;
    /** The companies the last refused login offered to register with (ConnectionState NoRegistration); null when none. */
    public java.util.List<Object> companies;
    /** The page the session is at, as the last accepted login told it (applyState). */
    public ViewState viewState;
    public String accessToken;
    public String refreshToken;
    public String accountId;
    public String sessionKey;
    public Money authPermitId;
    public Money pendingProfileId;
    public Money pendingSessionId;
    public Object loginRequest;
    public Object logoutRequest;
    public Object logoutCallback;
    public Object syncRequest;
    public Object syncCallback;
    public Object statusRequest;
    public Object pingRequest;
    public Object profileSwitchRequest;

    public ConnectionManager(AuthStorage storage) {
        this.storage = storage;
    }

    /** Whether the connection is open: signing in or signed in. */
    public final boolean isActive() {
        return state == ConnectionState.Connected || state == ConnectionState.SigningIn || state == ConnectionState.SignedIn;
    }

    /** Opens the connection to address; a forced open replaces an open one. */
    public final void open(String address, boolean force) {
        if (isActive() && !force && address != null && address.equals(this.address)) {
            return;
        }
        this.address = address;
        // A new connection signs in again.
        loginAccepted = false;
        ready = false;
        logger.info("Opening connection to {}", address);
        setState(ConnectionState.SigningIn);
    }

    /** Opens the last address again, when there is one. */
    public final void reconnect() {
        if (address == null) {
            logger.warn("Reconnect requested before any connection was opened");
            return;
        }
        open(address, true);
    }

    public final void setState(ConnectionState newState) {
        this.state = newState;
        states.emit(newState);
    }

    /**
     * Stores the server's answer to the login (TaskSupplier case 0). A refused login leaves the
     * connection refused access until the next login is accepted.
     */
    public final void setLoginAccepted(boolean accepted) {
        this.loginAccepted = accepted;
        if (!accepted) {
            logger.warn("Login is not accepted by the server");
            setState(companies != null ? ConnectionState.NoRegistration
                    : ConnectionState.ProfileAccessDenied.reason != null ? ConnectionState.ProfileAccessDenied : ConnectionState.AuthAccessDenied);
        }
    }

    /**
     * Applies the session state an accepted login carries (TaskSupplier case 0): the page the
     * session is at; signedIn moves the connection to SignedIn, which connects the session.
     */
    public final void applyState(ViewState state, boolean signedIn) {
        this.viewState = state;
        if (signedIn) {
            setState(ConnectionState.SignedIn);
        }
    }

    /** Sends the login (TaskSupplier case 1) and ends with the server's answer, the first message after it; keeps what a refusal offers. */
    public final Maybe<Message> requestLogin(Message login) {
        return requestReply(login).doOnSuccess(reply -> {
            companies = reply instanceof LoginSuccess ? ((LoginSuccess) reply).companies : null;
            // The account's status a refused profile is held at (blocked, pending), on the state it is refused with.
            ConnectionState.ProfileAccessDenied.reason = reply instanceof LoginSuccess ? ((LoginSuccess) reply).reason : null;
        });
    }

    /** The transport is up: requests may go out. */
    public final void onConnected() {
        ready = true;
        requestInProgress = false;
    }

    /** Marks a request as under way. */
    public final void prepare() {
        requestInProgress = true;
    }

    /** Forgets what was waiting to be sent. */
    public final void reset() {
        pendingProfileId = null;
        pendingSessionId = null;
    }

    /** Hands the message to the transport; fails while the connection is not open. */
    public final Completable sendRequest(Message message) {
        return Completable.defer(() -> {
            if (!isActive()) {
                return Completable.error(new IllegalStateException("Connection is not open (" + state + "); not sent: " + message));
            }
            outgoing.emit(message);
            return Completable.complete();
        });
    }

    /**
     * Sends the message and ends with its reply: for a request (messages.RequestBuilder, numbered here)
     * the RequestReply of its seq, failing on a refusal (ErrorReply to 40, or a reply not ok); for any
     * other message, once signed in (the session's messages go on), the next of the kind ANSWERS gives it
     * or an ErrorReply to it; before, the next message the transport hands over.
     */
    public final Maybe<Message> requestReply(Message message) {
        return Maybe.defer(() -> {
            long seq = message instanceof RequestBuilder ? (((RequestBuilder) message).seq = requests.incrementAndGet()) : 0L;
            // Listens before sending, so a reply handed over during the send is not missed.
            MaybeSubject<Object> cancel = MaybeSubject.create();
            Maybe<Message> reply = (seq == 0L ? replies.filter(answer -> !loginAccepted || answer.getId() == ANSWERS.getOrDefault(message.getId(), answer.getId())
                    || answer instanceof ErrorReply && ((ErrorReply) answer).replyTo == message.getId()).firstElement() : replies.filter(answer -> answer instanceof RequestReply
                    ? ((RequestReply) answer).seq == seq : answer instanceof ErrorReply && ((ErrorReply) answer).replyTo == 40)
                    .firstElement().flatMap(answer -> answer instanceof RequestReply && ((RequestReply) answer).ok ? Maybe.just(answer)
                            : Maybe.<Message>error(new IllegalStateException("Request refused: " + (answer instanceof ErrorReply
                                    ? ((ErrorReply) answer).code + " " + ((ErrorReply) answer).message : ((RequestReply) answer).error))))).takeUntil(cancel).cache();
            reply.subscribe(value -> { }, error -> { });
            return sendRequest(message).andThen(reply).doFinally(cancel::onComplete);
        });
    }
}
