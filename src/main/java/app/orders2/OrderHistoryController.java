package app.orders2;

import app.model.Config;
import app.screens.Screen;

import core.AppContext;

/**
 * The order-history page opened from the registration flow (ObjectFactory 21 passes false, false,
 * true, null, true): the configuration of its lists and how it is shown.
 */
public final class OrderHistoryController extends Screen {

    public final Config config;
    public final boolean selectable;
    public final boolean embedded;
    public final boolean showCompleted;
    /** The order the page opens at, or null for the top of the list. */
    public final Object initialOrderId;
    public final boolean closable;

    public OrderHistoryController(AppContext appContext, Config config, boolean selectable, boolean embedded,
                                  boolean showCompleted, Object initialOrderId, boolean closable) {
        super(appContext);
        this.config = config;
        this.selectable = selectable;
        this.embedded = embedded;
        this.showCompleted = showCompleted;
        this.initialOrderId = initialOrderId;
        this.closable = closable;
    }
}
