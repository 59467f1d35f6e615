package lambdas;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import payment.PaymentCodeViewModel;
import payment.PaymentFragment;
import repository.PaymentRepository;

import java.util.List;

/**
 * Callbacks of the payment screens, by kind. 14: the payments page's load ended (hide progress).
 * 15: a new payment code order arrived (enable the action again). 19: keep the loaded payments.
 */
public final class PresenterCallback implements Function<Object, Object>, Action {
    public final Object target;
    public final int kind;

    public PresenterCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 15:
                ((PaymentCodeViewModel) target).setState(events.PaymentCodeEvent.ENABLE_ACTION, true);
                return value;
            case 19:
                ((PaymentRepository) target).payments = (List) value;
                return value;
            default:
                throw new IllegalStateException("Unknown presenter function kind " + kind);
        }
    }

    @Override
    public void run() {
        if (kind == 14) {
            ((PaymentFragment) target).setState(app.actions.PaymentAction.SHOW_PROGRESS, false);
        } else {
            throw new IllegalStateException("Unknown presenter action kind " + kind);
        }
    }
}
