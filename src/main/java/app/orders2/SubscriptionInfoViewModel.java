package app.orders2;

import core.AppContext;
import screen.Screen;

/** The subscription details screen; the subscription info is shown through post(SHOW_SUBSCRIPTION_INFO). */
public class SubscriptionInfoViewModel extends Screen {
    public SubscriptionInfoViewModel(AppContext appContext) {
        super(appContext);
    }
}
