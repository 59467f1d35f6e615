package clicks;

import actions.PaymentAction;
import actions.PaymentActionType;
import screens.ScreenView;

/** The notifications button of the payments page: asks the screen to open the wallet notifications. */
public final class ScreenClickListener implements Runnable {
    public final ScreenView view;

    public ScreenClickListener(ScreenView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.send(new PaymentAction(PaymentActionType.OPEN_NOTIFICATIONS, null));
    }
}
