package app.orders2;

import android.app.Activity;

import app.logging.Logger;

import core.AppContext;

import java.util.Optional;

import screen.Screen;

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

    protected BaseOrderController(AppContext context) {
        super(context);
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

    /** Runs once when the controller closes, before its view and subscriptions are released. */
    public void onDestroy() {
    }

    @Override
    public void close() {
        if (!destroyed) {
            onDestroy();
        }
        super.close();
    }

    /** The loading flag of the page: the view shows progress while it is set. */
    public static final class LoadingState {
        public boolean loading;

        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }
}
