package app.orders2;

import core.AppContext;

import screen.Screen;

/**
 * A details page whose result is the details the driver confirmed there; the opener reads details
 * when the screen closes (app.dispatch5.DispatchAdapter kind 14).
 */
public class DetailsScreen extends Screen {
    /** The details confirmed; null while none are. */
    public Object details;

    public DetailsScreen(AppContext appContext) {
        super(appContext);
    }
}
