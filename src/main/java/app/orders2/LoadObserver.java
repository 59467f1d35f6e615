package app.orders2;

import cache.GroupedItems;

import commands.JobsCommand;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import orders.OrderItem;

/**
 * Takes the results of an order-history load of TransactionsPresenter (mode 0). Kind 0: the loaded
 * orders go into the day groups, which are shown again. Kind 1: the earliest timestamp of the page
 * becomes the generation the next (older) page is asked from.
 */
public final class LoadObserver implements Consumer<Object> {
    public final TransactionsPresenter presenter;
    public final int kind;

    public LoadObserver(TransactionsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0: {
                GroupedItems cache = (GroupedItems) presenter.transactionCache;
                for (Object order : (List<?>) value) {
                    cache.add((OrderItem) order);
                }
                presenter.post(JobsCommand.SHOW_JOBS, cache.groups);
                return;
            }
            case 1:
                presenter.currentGeneration = ((Long) value).longValue();
                return;
            default:
                throw new IllegalStateException("LoadObserver kind " + kind + " is not known");
        }
    }
}
