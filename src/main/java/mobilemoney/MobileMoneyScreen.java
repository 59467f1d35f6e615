package mobilemoney;

import core.AppContext;

import screen.Screen;

/**
 * A mobile-money payment screen: payment holds the payment once the driver made it, and the opener
 * reads it when the screen closes (app.dispatch5.DispatchAdapter kind 16).
 */
public class MobileMoneyScreen extends Screen {
    /** The payment made; null while none is. */
    public Object payment;

    public MobileMoneyScreen(AppContext appContext) {
        super(appContext);
    }
}
