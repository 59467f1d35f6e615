package removal;

import app.orders2.PreordersViewModel;

import io.reactivex.rxjava3.functions.Action;

import signals.Trigger;

/**
 * Runs when a request about a job ended, chosen by kind. 9: back from an offer of the pre-orders
 * list; the list is recomputed, since the offer may have been answered or withdrawn.
 */
public final class JobRemovedAction implements Action {
    public final int kind;
    public final PreordersViewModel model;
    public final Object job;

    public JobRemovedAction(int kind, PreordersViewModel model, Object job) {
        this.kind = kind;
        this.model = model;
        this.job = job;
    }

    @Override
    public void run() {
        model.refreshTrigger.onNext(Trigger.INSTANCE);
    }
}
