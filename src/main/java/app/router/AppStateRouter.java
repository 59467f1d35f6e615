package app.router;

import app.logging.Logger;
import app.orders2.OrderController;

import core.AppContext;

import orders.Order;

/**
 * Shows the page of the app's state for the active order as its child controller (ObjectFactory 25
 * builds it): code is the state's code (its ordinal plus one, app.strings.SessionStateCode; 0 for no
 * state), 1 ON_THE_WAY, 2 PAYMENT, 3 PAYMENT_STATUS. A state that needs the active order while
 * there is none is logged and leaves no child.
 */
public final class AppStateRouter {

    public static final int NO_STATE = 0;

    public final AppContext appContext;
    public final Logger log;
    /**
     * The services the on-the-way page navigates with, an app.callbacks2.DispatchHolder (kept as
     * Object while that Kotlin class is out of the build).
     */
    public final Object dispatchHolder;
    public int code = NO_STATE;
    public Order activeOrder;
    /** The child for the current state, or null; ObjectFactory 25 replaces it. */
    public OrderController currentChild;

    public AppStateRouter(AppContext appContext, Logger log, Object dispatchHolder) {
        this.appContext = appContext;
        this.log = log;
        this.dispatchHolder = dispatchHolder;
    }

    /**
     * Takes the new state and active order and closes the child of the previous state; the caller
     * then builds the next child (ObjectFactory 25).
     */
    public void setState(int code, Order activeOrder) {
        this.code = code;
        this.activeOrder = activeOrder;
        OrderController previous = this.currentChild;
        if (previous != null) {
            currentChild = null;
            previous.close();
        }
    }
}
