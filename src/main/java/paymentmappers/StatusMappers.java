package paymentmappers;

import events.PayloadEvent;

import io.reactivex.rxjava3.functions.Function;

/** Turns the payment status screen's widget changes into its events: 19 a new tip, 20 the tips button, 21 the action button. */
public final class StatusMappers implements Function<Object, Object> {
    public final int kind;

    public StatusMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 19:
                return new PayloadEvent(StatusAction.CHANGE_TIP, value);
            case 20:
                return new PayloadEvent(StatusAction.SHOW_TIPS, null);
            case 21:
                return new PayloadEvent(StatusAction.ACTION, null);
            default:
                throw new IllegalStateException("StatusMappers has no kind " + kind);
        }
    }
}
