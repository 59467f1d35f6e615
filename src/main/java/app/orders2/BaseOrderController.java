package app.orders2;

import android.app.Activity;

import actions.RouterContext;

import app.logging.Logger;
import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;

import base.Router;

import core.AppContext;
import core.BaseEvent;

import di.ControllerComponent;

import java.util.Optional;

import screen.CommandView;
import screen.Screen;

import trip.TripManager;

import views.ControllerView;
import views.ScreenView;

/**
 * The base of the controllers of the active order's page (ObjectFactory 25): a screen that the
 * app-state router shows as its child, built with the app's context. Commands go to the view like
 * any screen's; the view is the activity that shows it. close() runs onDestroy once before the screen
 * releases its view and subscriptions.
 */
public abstract class BaseOrderController extends Screen implements OrderController {
    public final Logger logger = Logger.create(getClass());
    /** Which page layout the controller asks of its host (3 for the trip on the way). */
    public int screenMode;
    /** Maps results that come back through the router; set by the subclass. */
    public Object resultMapper;
    /** The dialogs shown over this page. */
    public Object dialogController;
    /** Whether the page shows its loading state; cleared once a view is bound. */
    public final LoadingState loadingState = new LoadingState();
    /** What the controller runs on: location, maps, the clock and the main thread. */
    public final ControllerEnvironment environment;
    private Router router;

    /**
     * Takes the controller's dependencies at once (inject), because the subclass's construction
     * already reads them; the view comes later.
     */
    protected BaseOrderController(AppContext context) {
        super(context);
        this.environment = ControllerEnvironment.of(context);
        this.initializer = PageCommand::new;
        inject(ControllerComponent.create(context));
    }

    /** Takes what this controller needs from the dependency graph. */
    public void inject(ControllerComponent component) {
    }

    /** Dependencies were taken in the constructor (inject), where the subclass needs them. */
    @Override
    public void injectDependencies() {
    }

    /** The router of this page, built on first use by the subclass (createRouter). */
    public Router getRouter() {
        if (router == null) {
            router = createRouter(new RouterContext(this, appContext));
        }
        return router;
    }

    /** Builds the router of this page's child screens and results. */
    public abstract Router createRouter(RouterContext context);

    /** The trip manager of the app: the orders in progress, their status changes and the route. */
    public TripManager obtainTripManager() {
        return TripManager.get(appContext);
    }

    /** Handles one action of the view. */
    public abstract void onAction(BaseEvent action);

    /** The view's events are the page's actions. */
    @Override
    public void onEvent(BaseEvent event) {
        onAction(event);
    }

    /**
     * The view is the activity's command view; once it is made, the activity is told to the
     * controller (onViewAttached, or onScreenAttached for a screen view).
     */
    @Override
    public BoundView createView(ViewHost host) {
        CommandView commandView = new CommandView();
        Activity activity = host.activity;
        if (activity instanceof ControllerView) {
            onViewAttached((ControllerView) activity);
        } else if (activity instanceof ScreenView) {
            onScreenAttached((ScreenView) activity);
        }
        return commandView;
    }

    /** A view to show this controller was attached. */
    public void onViewAttached(ControllerView view) {
    }

    /** The view showing this controller went away. */
    public void onViewDetached(ControllerView view) {
    }

    public void onScreenAttached(ScreenView view) {
    }

    public void onScreenDetached(ScreenView view) {
    }

    /** Tells the controller its activity is gone, before the screen drops the view. */
    public void releaseView() {
        Activity activity = view();
        if (activity instanceof ControllerView) {
            onViewDetached((ControllerView) activity);
        } else if (activity instanceof ScreenView) {
            onScreenDetached((ScreenView) activity);
        }
        detach();
    }

    /** Sends a command without a value to the view (or keeps it for the next view). */
    public void send(Enum type) {
        sendCommand(type);
    }

    /** Sends a command with its value to the view (or keeps it for the next view). */
    public void sendWith(Enum type, Object value) {
        sendCommandWithArg(type, value);
    }

    /** The same as sendWith: the view shows value for type. */
    public void sendValue(Enum type, Object value) {
        sendCommandWithArg(type, value);
    }

    /** The activity showing this controller, or null while none does. */
    public Activity view() {
        return viewHost != null ? viewHost.activity : null;
    }

    public Optional<Activity> viewOptional() {
        return Optional.ofNullable(view());
    }

    /** True while a view is attached and the screen is started. */
    public boolean isViewVisible() {
        return viewHost != null && started && !destroyed;
    }

    /** Asks the view to draw again; reason only goes to the log. */
    public void invalidate(boolean relayout, String reason) {
        logger.debug("invalidate(" + relayout + "): " + reason);
        Activity activity = view();
        if (activity != null && activity.getWindow() != null) {
            android.view.View root = activity.getWindow().getDecorView();
            if (relayout) {
                root.requestLayout();
            }
            root.invalidate();
        }
    }

    /**
     * The page's subscriptions are made in its constructor and live as long as it (close()
     * disposes them), so a stop keeps them.
     */
    @Override
    public void onStop() {
        started = false;
    }

    /** Runs once when the controller closes, before its view and subscriptions are released. */
    public void onDestroy() {
    }

    @Override
    public void close() {
        if (!destroyed) {
            onDestroy();
            Activity activity = view();
            if (activity instanceof ControllerView) {
                onViewDetached((ControllerView) activity);
            } else if (activity instanceof ScreenView) {
                onScreenDetached((ScreenView) activity);
            }
        }
        super.close();
    }

    /** A command of this page for its view: the command type and its value. */
    public static final class PageCommand extends BaseEvent {
        public PageCommand(Enum type, Object payload) {
            super(type, payload);
        }
    }

    /** The loading flag of the page: the view shows progress while it is set. */
    public static final class LoadingState {
        public boolean loading;

        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }
}
