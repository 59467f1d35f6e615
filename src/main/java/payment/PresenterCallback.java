package payment;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * The steps of a wallet top-up (WalletTopUpPresenter), by kind, each run by the WalletPaymentHandler
 * of the same type: 0 the payment info (fee) arrived, 1 the wallet setup answer, 2 start paying a
 * created order, 3 the top-up started, 4 it went through, 5 it failed.
 */
public final class PresenterCallback implements Consumer<Object>, Function<Object, Object> {
    public final WalletTopUpPresenter presenter;
    public final int kind;

    public PresenterCallback(WalletTopUpPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
                new WalletPaymentHandler(presenter, kind).accept(value);
                return;
            default:
                throw new IllegalStateException("Unknown top-up callback kind " + kind);
        }
    }

    @Override
    public Object apply(Object value) {
        if (kind == 2) {
            return new WalletPaymentHandler(presenter, kind).apply(value);
        }
        throw new IllegalStateException("Unknown top-up function kind " + kind);
    }
}
