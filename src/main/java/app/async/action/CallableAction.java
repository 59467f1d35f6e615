package app.async.action;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;

/**
 * An action built from task, chosen by kind. Kind 2: task (an Action) runs on each subscription;
 * the action completes when it returns and fails with what it throws.
 */
public final class CallableAction extends Completable {
    public final Object task;
    public final int kind;

    public CallableAction(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        switch (kind) {
            case 2:
                new CompletableFromAction((Action) task).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown action kind " + kind);
        }
    }
}
