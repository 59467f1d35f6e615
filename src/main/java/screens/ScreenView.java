package screens;

import app.screen.factory.ScreenContext;
import localization.Localizer;
import paymentview.PaymentBinding;
import topupview.TopUpMethodsBinding;

/**
 * The view state of a payment screen built from a screen context; kind picks the binding:
 * 0 verification, 5 payments page, 6 top-up methods picker.
 */
public final class ScreenView extends ui.Screen {
    public final ScreenContext context;
    public final int kind;

    public ScreenView(ScreenContext context, int kind) {
        super(bindingFor(kind), context.resources, new Localizer());
        this.context = context;
        this.kind = kind;
    }

    private static Object bindingFor(int kind) {
        switch (kind) {
            case 0:
                return new VerificationBinding();
            case 5:
                return new PaymentBinding();
            case 6:
                return new TopUpMethodsBinding();
            default:
                throw new IllegalArgumentException("No screen view of kind " + kind);
        }
    }
}
