package screen;

import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;
import app.ui2.TransitionType;

import core.AppContext;
import core.BaseEvent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.function.BiFunction;

/**
 * A screen's presenter. It is built with the AppContext, gets its dependencies once before its first
 * view is made, and lives until close(). Its view comes and goes with the activity that shows it:
 * attach builds the view through createView and feeds the view's events to onEvent; commands sent
 * while no view is attached wait and are applied, in order, to the next view.
 *
 * Two disposable bags: disposables holds what a started screen subscribed to and is cleared on
 * every stop; subscriptions holds what the screen keeps for its whole life (subscribed in its
 * constructor) and is disposed when the screen closes.
 */
public abstract class Screen {

    public final AppContext appContext;
    /** How the navigator animates the activity that shows this screen. */
    public TransitionType transition = TransitionType.DEFAULT_SYSTEM;
    public boolean destroyed;
    public boolean started;
    /** Between the showing activity's onResume and onPause: the screen is in front and takes input. */
    public boolean resumed;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /** Builds this screen's command from a command type and its argument; set by each screen. */
    public BiFunction<Enum, Object, BaseEvent> initializer;
    /** The attached view and the host it was built in, or null. */
    public BoundView view;
    public ViewHost viewHost;
    /** The log of the screen's class. */
    public final app.logging.Logger logger = app.logging.Logger.forClass(getClass());

    private boolean injected;
    private Disposable viewEvents;
    private final ArrayList<BaseEvent> pendingCommands = new ArrayList<>();

    protected Screen(AppContext appContext) {
        this.appContext = appContext;
    }

    /** Takes what the screen needs from the dependency graph; runs once, before the first view. */
    public abstract void injectDependencies();

    /** Handles one event of the view. */
    public abstract void onEvent(BaseEvent event);

    /** Builds the screen's view in the given host. */
    public abstract BoundView createView(ViewHost host);

    /** The attached view, or null while none is attached. */
    public BoundView getView() {
        return view;
    }

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
        disposables.clear();
    }

    /** The showing activity came to the front. */
    public void onResume() {
        resumed = true;
    }

    /** The showing activity left the front; it may still be visible. */
    public void onPause() {
        resumed = false;
    }

    /** A short description for logs: the screen's class and its life state. */
    public String describe() {
        String state = destroyed ? "closed" : resumed ? "resumed" : started ? "started" : "stopped";
        return getClass().getSimpleName() + " (" + state + (view != null ? ", view attached" : "") + ")";
    }

    /** True while the screen is started and not closed. */
    public boolean isActive() {
        return started && !destroyed;
    }

    /**
     * Builds the view in the host, subscribes to its events and applies the commands that waited
     * for it. A closed screen builds no view.
     */
    public final BoundView attach(ViewHost host) {
        if (destroyed) {
            return null;
        }
        if (view != null) {
            detach();
        }
        if (!injected) {
            injected = true;
            injectDependencies();
        }
        BoundView created = createView(host);
        this.view = created;
        this.viewHost = host;
        this.viewEvents = created.bind().subscribe(this::onEvent);
        ArrayList<BaseEvent> waiting = new ArrayList<>(pendingCommands);
        pendingCommands.clear();
        for (BaseEvent command : waiting) {
            created.reduce(command);
        }
        return created;
    }

    /** Drops the view; later commands wait for the next one. */
    public final void detach() {
        Disposable events = this.viewEvents;
        if (events != null) {
            events.dispose();
            this.viewEvents = null;
        }
        this.view = null;
        this.viewHost = null;
    }

    public void sendCommand(Enum type) {
        sendCommandWithArg(type, null);
    }

    /** Builds the command through the initializer and applies it to the view, or keeps it for the next one. */
    public void sendCommandWithArg(Enum type, Object arg) {
        if (destroyed) {
            return;
        }
        BiFunction<Enum, Object, BaseEvent> factory = this.initializer;
        if (factory == null) {
            throw new IllegalStateException(getClass().getName() + " sends " + type + " but has no command initializer");
        }
        BaseEvent command = factory.apply(type, arg);
        BoundView current = this.view;
        if (current != null) {
            current.reduce(command);
        } else {
            pendingCommands.add(command);
        }
    }

    public void send(Enum type, Object arg) {
        sendCommandWithArg(type, arg);
    }

    public void postCommandWithData(Enum type, Object arg) {
        sendCommandWithArg(type, arg);
    }

    public void post(Enum type, Object arg) {
        sendCommandWithArg(type, arg);
    }

    /** Sends a command without payload. */
    public void post(Enum type) {
        sendCommand(type);
    }

    public void postWithData(Enum type, Object arg) {
        sendCommandWithArg(type, arg);
    }

    public void setValue(Enum type, Object arg) {
        sendCommandWithArg(type, arg);
    }

    public void emit(Enum type, Object arg) {
        sendCommandWithArg(type, arg);
    }

    public void emitEvent(Enum type) {
        sendCommand(type);
    }

    public void update(Enum type, Object arg) {
        sendCommandWithArg(type, arg);
    }

    /** Sends a command without payload (a one-off request to the view, like opening a dialog). */
    public void trigger(Enum type) {
        sendCommand(type);
    }

    /** True once the screen is closed. */
    public boolean getFinished() {
        return destroyed;
    }

    /**
     * Stops the screen if started, drops its view, finishes the activity showing it and releases
     * everything it subscribed to.
     */
    public void close() {
        if (destroyed) {
            return;
        }
        if (resumed) {
            onPause();
        }
        if (started) {
            onStop();
        }
        ViewHost shownIn = this.viewHost;
        detach();
        if (shownIn != null && !shownIn.activity.isFinishing()) {
            shownIn.activity.finish();
        }
        destroyed = true;
        pendingCommands.clear();
        disposables.dispose();
        subscriptions.dispose();
    }

    public void finish() {
        close();
    }

    public void complete() {
        close();
    }
}
