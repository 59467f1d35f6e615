package app.orders2;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when an order-history load of TransactionsPresenter (mode 0) ends, with a result or not:
 * kind 0 after the page arrived, kind 1 after the whole chain. Both redraw the progress and the
 * "no orders" placeholder from the load state.
 */
public final class LoadListener implements Action {
    public final TransactionsPresenter presenter;
    public final int kind;

    public LoadListener(TransactionsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        presenter.updateProgress();
        presenter.updateEmptyState();
    }
}
