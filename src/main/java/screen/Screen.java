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
    /** How the activity showing this screen animates when the screen closes (app.dispatch5.ScreenFactory: to the bottom). */
    public TransitionType closeTransition = TransitionType.DEFAULT_SYSTEM;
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
    public void injectDependencies() {
        // Edit screens (ProfilePresenter, VehiclePresenter) take theirs in bindView.
    }

    /** Handles one event of the view; by default an mvp.Action goes to handleAction. */
    public void onEvent(BaseEvent event) {
        if (event instanceof mvp.Action) {
            handleAction((mvp.Action) event);
        } else {
            onActionClick(event);
        }
    }

    // ---- Kind-switch presenters (app.orders2.DriverProfilePresenter) ----

    /** Handles an event of the view that is no mvp.Action (a click of the view's rows or buttons). */
    public void onActionClick(BaseEvent event) {
    }

    /** The driver's app-wide state: settings, profile, support contact and their updates. */
    public app.state.DriverState appState() {
        return app.state.DriverState.current();
    }

    /** Sends a command with its payload. */
    public void sendCommandWith(Enum type, Object arg) {
        sendCommandWithArg(type, arg);
    }

    /** The initializer under the name the kind-switch presenters use. */
    public BiFunction<Enum, Object, BaseEvent> getScreenInitializer() {
        return initializer;
    }

    public void setScreenInitializer(BiFunction<Enum, Object, BaseEvent> screenInitializer) {
        this.initializer = screenInitializer;
    }

    /** The failures of the screen's loads: logged, and the progress the load showed is hidden. */
    public final io.reactivex.rxjava3.functions.Consumer<Throwable> errorHandler = error -> {
        logger.log(logging.LogLevel.ERROR, error, describe() + " failed to load");
        setProgress(false);
    };

    /** The last state handed to the renderer. */
    public app.states.ScreenState renderedState;

    /** Renders a state of the screen: kept for the view, which reads it when it is (re)built. */
    public void forwardToRenderer(app.states.ScreenState state) {
        this.renderedState = state;
    }

    /** A result handed back to the screen; screens that take none ignore it. */
    public void processState(app.state.ScreenResult result) {
    }

    /** Builds the screen's view in its parent (kind-switch presenters); screens built otherwise make none (null). */
    public app.screen.ScreenView onCreateView(app.view.ScreenParent parent) {
        return null;
    }

    /**
     * Builds the screen's view in the given host: the view state createState builds in the
     * screen's context, else the view onCreateView builds in the host's content, else the edit
     * screen's view built by bindView in the app's view model (AppComponent.getSyncManager).
     */
    public BoundView createView(ViewHost host) {
        ui.Screen state = createState(screenContext);
        if (state != null) {
            return state;
        }
        app.screen.ScreenView built = onCreateView(new app.view.ScreenParent((android.view.ViewGroup) host.activity.findViewById(android.R.id.content)));
        if (built instanceof BoundView) {
            return (BoundView) built;
        }
        if (appContext.holder.component instanceof app.di2.AppComponent) {
            ((app.di2.AppComponent) appContext.holder.component).getSyncManager().host = host;
        }
        // Edit screens build their view in bindView and hand it out from createView(ScreenModel).
        bindView();
        return createView(new view.ScreenModel(host));
    }

    // Members of the screens that work through actions and a built view state (payment.*).

    /** Builds this screen's commands when no initializer is set (same role as initializer). */
    public BiFunction actionFactory;
    /** What the screen needs of the backend connection (payment.ConnectionState), or null. */
    public Object connectionState;

    /** The screen this one was opened over, or null when it has none (a dialog of its own). */
    public Screen parentScreen;
    /** The session presenter hosting this screen (owner()); set when a session opens it. */
    public host.HostPresenter host;
    /** The screen context the screen was opened in (createView builds the view state in it). */
    public app.screen.factory.ScreenContext screenContext;
    /** What the screen was opened with (getExtra()), or null. */
    public Object extra;
    public final ScreenEnvironment environment = new ScreenEnvironment();
    /** Completes when the screen closes (ScreenRouter waits for it). */
    public final io.reactivex.rxjava3.subjects.CompletableSubject closed = io.reactivex.rxjava3.subjects.CompletableSubject.create();

    /** Handles one action of the view. */
    public void handleAction(mvp.Action action) {
    }

    /** Builds the view state in a screen context; null for screens that build their view otherwise. */
    public ui.Screen createState(app.screen.factory.ScreenContext context) {
        return null;
    }

    public host.HostPresenter owner() {
        return host;
    }

    /** The dependency graph of the hosting session. */
    public di.ComponentHolder getComponents() {
        host.HostPresenter owner = this.host;
        if (owner == null) {
            throw new IllegalStateException(getClass().getName() + " is not hosted by a session");
        }
        return owner.components;
    }

    public java.util.Optional getExtra() {
        return java.util.Optional.ofNullable(extra);
    }

    /** What the screen was opened with, as its arguments (the same as getExtra()). */
    public java.util.Optional arguments() {
        return getExtra();
    }

    public void setState(Enum type, Object arg) {
        sendCommandWithArg(type, arg);
    }

    public void sendEvent(Enum type) {
        sendCommand(type);
    }

    public void signal(Enum type) {
        sendCommand(type);
    }

    public void dismiss() {
        close();
    }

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
        if (this.host != null) {
            // The hosted screen is shown in this activity now (its image picker starts from it).
            this.host.activity = host.activity;
        }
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
        BiFunction<Enum, Object, BaseEvent> factory = this.initializer != null ? this.initializer : this.actionFactory != null ? this.actionFactory : this.mapper != null ? this.mapper : this.stateFactory;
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
        onDestroy();
        pendingCommands.clear();
        disposables.dispose();
        subscriptions.dispose();
        closed.onComplete();
    }

    public void finish() {
        close();
    }

    public void complete() {
        close();
    }

    // ---- Edit screens (app.orders2.ProfilePresenter, VehiclePresenter): profile forms saved to the backend ----

    /** The log the edit screens write to. */
    protected static final app.logging.Logger Log = app.logging.Logger.forClass(Screen.class);
    /** Builds the commands of an edit screen when it has no initializer. */
    public BiFunction<Enum, Object, BaseEvent> stateFactory;
    /** Builds the commands of the screens that name it mapper (TopUpPresenter: payment.BiFunctionMapper). */
    public BiFunction mapper;
    /** The direction an edit screen slides in with when it names none. */
    public final TransitionType defaultDirection = TransitionType.RIGHT_TO_LEFT;
    /** The running save, or null; the form takes no new SAVE while it runs. */
    public java.util.concurrent.Future<?> loadTask;
    /** Whether the progress is shown (a save is running). */
    public boolean progressVisible;
    /** How the screen was closed: true when done (saved or nothing to save), false when cancelled. */
    public Boolean result;

    /** The dependency graph of the hosting session (same as getComponents()). */
    public di.ComponentHolder getComponent() {
        return getComponents();
    }

    /** The app's context: the stored profile (data), the app configuration (config) and the graph (holder). */
    public AppContext getContext() {
        return appContext;
    }

    /** The form takes input: the screen is started, not closed, and shows no progress. */
    public boolean isReady() {
        return started && !destroyed && !progressVisible;
    }

    public void send(Enum type) {
        sendCommand(type);
    }

    /** Closes the screen as done (true) or cancelled (false). */
    public void finish(boolean done) {
        this.result = done;
        close();
    }

    /**
     * Saves the edited profile on the backend (the session then holds it as the app's profile) and
     * closes the screen as done; onSaved runs after that, when given. When the save fails, onFailed
     * is told, then onAccountError when the backend refused it, else onAccountConnectionError.
     */
    public void save(Object data, Runnable onSaved, java.util.function.Consumer<Throwable> onFailed) {
        setProgress(true);
        java.util.concurrent.CompletableFuture<Void> running = new java.util.concurrent.CompletableFuture<>();
        loadTask = running;
        subscriptions.add(app.session.ProfileSaver.save((model.ProfileData) data).subscribe(() -> {
            running.complete(null);
            setProgress(false);
            if (onSaved != null) {
                onSaved.run();
            }
            finish(true);
        }, error -> {
            running.complete(null);
            setProgress(false);
            if (onFailed != null) {
                onFailed.accept(error);
            }
            if (error instanceof app.session.ProfileSaver.Refused) {
                onAccountError(((app.session.ProfileSaver.Refused) error).error);
            } else {
                onAccountConnectionError();
            }
        }));
    }

    /** Shows the image picked or taken for the form. */
    public void setImage(media.ImageRef image) {
    }

    /** Builds the edit screen's view before createView(ScreenModel) hands it out. */
    public void bindView() {
    }

    /** The edit screen's view built by bindView. */
    public app.ui.binding.ScreenView createView(view.ScreenModel model) {
        throw new IllegalStateException(getClass().getName() + " builds no view");
    }

    /** Saving failed because the backend could not be reached. */
    public void onAccountConnectionError() {
    }

    /** The backend refused the save. */
    public void onAccountError(state.StateData error) {
    }

    public TransitionType getLayoutDirection() {
        return transition;
    }

    public void setProgress(boolean visible) {
        this.progressVisible = visible;
    }

    /** The screen is closed for good (close() calls it once). */
    public void onDestroy() {
    }

    // ---- Document screens (app.image.presenter.ImagePresenter) ----

    /** The host the screen's contexts are built in (the app's navigator), or null outside DriverApp. */
    public context.ContextHost store = ScreenServices.navigator();
    /** The image loader and the permission requests of the screen. */
    public ScreenServices services = new ScreenServices(this);

    /** Takes the screen's dependencies now instead of before its first view (once either way). */
    public void initialize() {
        if (!injected) {
            injected = true;
            injectDependencies();
        }
    }

    /** Sends a command without payload. */
    public void emit(Enum type) {
        sendCommand(type);
    }

    /** Sends a command with its payload. */
    public void dispatch(Enum type, Object arg) {
        sendCommandWithArg(type, arg);
    }

    // ---- View-model screens (app.orders2.PreordersViewModel, SearchViewModel, ChannelsViewModel) ----

    /** The texts of the screen. */
    public final localization.Localizer localization = new localization.Localizer();
    /** The signed-in driver. */
    public final ScreenSession session = new ScreenSession(this);

    /** Sends a command without payload. */
    public void postCommand(Enum type) {
        sendCommand(type);
    }
}
