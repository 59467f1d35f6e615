package inbox;

import core.AppContext;
import screen.Screen;

/** The driver's notifications inbox; the notifications are shown through post(SHOW_NOTIFICATIONS). */
public class InboxViewModel extends Screen {
    public InboxViewModel(AppContext appContext) {
        super(appContext);
    }
}
