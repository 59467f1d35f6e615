package app.steps;

import app.model.RouteInfo;
import app.screens.Screen;

import core.AppContext;

/**
 * The route page of the registration (ObjectFactory 18): it shows routeInfo for the step that
 * opened it.
 */
public final class RouteController extends Screen {

    public final RouteTask task;
    public final RouteInfo routeInfo;

    public RouteController(RouteTask task, AppContext appContext, RouteInfo routeInfo) {
        super(appContext);
        this.task = task;
        this.routeInfo = routeInfo;
    }

    /** Closing the page also lets go of it on the step that opened it. */
    @Override
    public void close() {
        if (task.routeController == this) {
            task.routeController = null;
        }
        super.close();
    }
}
