package app.orders2;

import core.AppContext;
import screen.Screen;

/** The subscriptions list screen; the list is shown through post(SET_SUBSCRIPTIONS). */
public class SubscriptionsViewModel extends Screen {
    public SubscriptionsViewModel(AppContext appContext) {
        super(appContext);
    }
}
