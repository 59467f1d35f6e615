package app.orders2;

import topup.TopUpArgs;
import io.reactivex.rxjava3.functions.Function;
import payments.PaymentOrder;

/** Functions over a top-up's arguments, by kind. 1: keeps a created order as the one to pay and passes it on. */
public final class OrderArgsFunction implements Function<Object, Object> {
    public final TopUpArgs args;
    public final int kind;

    public OrderArgsFunction(TopUpArgs args, int kind) {
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 1) {
            args.pendingOrder = (PaymentOrder) value;
            return value;
        }
        throw new IllegalStateException("Unknown order args function kind " + kind);
    }
}
