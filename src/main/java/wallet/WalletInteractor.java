package wallet;

import api.PaymentApi;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;
import walletops.WalletCall;

import java.util.List;

/** Runs the wallet's backend calls for a screen and hands each answer to its result handler. */
public final class WalletInteractor {
    public final PaymentApi api;
    /** The wallet notifications last loaded. */
    public volatile List notifications;

    public WalletInteractor(PaymentApi api) {
        this.api = api;
    }

    /**
     * Runs the call when subscribed; completes when the handler accepted the answer. A top-up's
     * outcome goes to the top-up screen that asked for it, which routes it by method and status
     * (WalletTopUpPresenter.handlePaymentResult: a code to pay, a confirmation, a rejection).
     */
    public Completable execute(Object caller, WalletCall call, Function<Object, CompletableSource> handler) {
        return Completable.defer(() -> call.call().flatMapCompletable(answer -> caller instanceof payment.WalletTopUpPresenter && answer instanceof PaymentOutcome
                ? ((payment.WalletTopUpPresenter) caller).handlePaymentResult((PaymentOutcome) answer, ((payment.WalletTopUpPresenter) caller).topUpParams.method).ignoreElement()
                : handler.apply(answer)));
    }
}
