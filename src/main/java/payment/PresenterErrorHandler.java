package payment;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.concurrent.CancellationException;

/**
 * The end of a wallet top-up, by kind. 0 (the top-up completed without a result): clears the
 * processing state as PaymentRunnable's default does. 1: the errors that end the top-up silently,
 * a cancellation or any error once the screen is closed.
 */
public final class PresenterErrorHandler implements Action, Predicate<Throwable> {
    public final WalletTopUpPresenter presenter;
    public final int kind;

    public PresenterErrorHandler(WalletTopUpPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        new PaymentRunnable(presenter, 1).run();
    }

    @Override
    public boolean test(Throwable error) {
        return error instanceof CancellationException || presenter.destroyed;
    }
}
