package app.orders2;

import java.util.List;

/**
 * Consumer whose behaviour is chosen by kind for a TransactionsPresenter.
 */
public final class ActionConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;

    public final TransactionsPresenter target;

    public ActionConsumer(TransactionsPresenter target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        // Kind 0 receives the subscription's Disposable of a history load and only shows progress. Any other kind
        // expects a List and shows it.
        switch (kind) {
            case 0: {
                io.reactivex.rxjava3.disposables.Disposable subscription = (io.reactivex.rxjava3.disposables.Disposable) o;
                this.target.emit(app.wallet.event.TransactionsEventKind.SET_REFRESHING, Boolean.TRUE);
                return;
            }
            default: {
                List list = (List) o;
                this.target.showTransactions(list);
                return;
            }
        }
    }
}
