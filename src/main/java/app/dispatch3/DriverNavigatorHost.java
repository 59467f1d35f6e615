package app.dispatch3;

import context.ContextHost;

/**
 * A screen-context host that can open the driver app's activities: drivernav.DriverNavigator.
 */
public interface DriverNavigatorHost extends ContextHost {
}
