/*
 * Continues a redirect top-up once the step before it emits a Boolean: false ends with an empty
 * Maybe, and true waits on the presenter's observePayment for the outcome's money and flat-maps
 * the result through a PaymentMapper. WalletTopUpPresenter.handlePaymentResult builds it with
 * index 0 on the BY_ZAIN_CASH path and index 1 on the other redirect paths. The index only changes
 * the selector given to PaymentMapper.
 */
package payment;

import api.PaymentMethod;


import wallet.PaymentOutcome;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class TopUpStep implements Function {
    public final int caseIndex;
    public final WalletTopUpPresenter presenter;
    public final PaymentOutcome payment;
    public final PaymentMethod paymentMethod;

    public TopUpStep(WalletTopUpPresenter presenter, PaymentOutcome outcome, PaymentMethod paymentMethod, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
        this.payment = outcome;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final Object apply(Object p1) {
        int caseIndex = this.caseIndex;
        Boolean bool_isWaiting = (Boolean) p1;
        // Both branches run the same steps and differ only in the PaymentMapper selector: 6 for
        // index 0 and 5 for any other index. A change to the waiting logic therefore belongs in
        // both.
        switch (caseIndex) {
            case 0:
                WalletTopUpPresenter presenter = this.presenter;
                presenter.getClass();
                if (!bool_isWaiting) return RxJavaPlugins.onAssembly(MaybeEmpty.INSTANCE);

                Maybe single_A = presenter.observePayment(payment.money);
                PaymentMapper mapper = new PaymentMapper(presenter, paymentMethod, 6);
                single_A.getClass();
                return RxJavaPlugins.onAssembly(new MaybeFlatten(single_A, mapper));

            default:
                WalletTopUpPresenter presenter2 = this.presenter;
                presenter2.getClass();
                if (!bool_isWaiting) return RxJavaPlugins.onAssembly(MaybeEmpty.INSTANCE);

                Maybe single_B = presenter2.observePayment(payment.money);
                PaymentMapper mapper2 = new PaymentMapper(presenter2, paymentMethod, 5);
                single_B.getClass();
                return RxJavaPlugins.onAssembly(new MaybeFlatten(single_B, mapper2));
        }
    }
}
