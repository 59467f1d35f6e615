/*
 * Maps one wallet answer to a Completable that WalletInteractor.execute waits on. The kind chooses
 * whether the answer is checked or stored: notifications are request kind 2 but result kind 10. An
 * unknown kind fails rather than throws.
 */
package walletops;

import api.PaymentStatus;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;
import wallet.PaymentOutcome;
import wallet.WalletInteractor;

import java.util.List;

/**
 * Takes the answer of a wallet call, by kind. 2: a top-up outcome; a rejected one fails with its
 * errors. 10: the wallet's notifications, kept on the interactor.
 */
public final class WalletResultHandler implements Function<Object, CompletableSource> {
    public final WalletInteractor interactor;
    public final int kind;

    public WalletResultHandler(WalletInteractor interactor, int kind) {
        this.interactor = interactor;
        this.kind = kind;
    }

    @Override
    public CompletableSource apply(Object result) {
        switch (kind) {
            case 2:
                // Only a PaymentOutcome whose status is REJECTED fails; any other kind-2 answer
                // completes, even one that is not an outcome.
                if (result instanceof PaymentOutcome && ((PaymentOutcome) result).status == PaymentStatus.REJECTED) {
                    PaymentOutcome outcome = (PaymentOutcome) result;
                    return Completable.error(new payment.TopUpRejectedException("Top up payment rejected " + outcome, outcome.errors));
                }
                return Completable.complete();
            case 10:
                // The cast needs a List, or apply throws ClassCastException. Notifications are
                // written to the volatile field so other threads see the latest list.
                interactor.notifications = (List) result;
                return Completable.complete();
            default:
                // Signalled as an error so the Completable fails instead of apply throwing.
                return Completable.error(new IllegalStateException("Unknown wallet result kind " + kind));
        }
    }
}
