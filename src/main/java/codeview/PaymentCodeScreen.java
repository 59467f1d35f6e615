package codeview;

import app.screen.factory.ScreenContext;
import localization.Localizer;

/** The view state of the payment code screen (code, action, timer), built in a screen context. */
public final class PaymentCodeScreen extends ui.Screen {
    public final ScreenContext context;

    public PaymentCodeScreen(ScreenContext context, Localizer localizer) {
        super(null, context.resources, localizer);
        this.context = context;
    }
}
