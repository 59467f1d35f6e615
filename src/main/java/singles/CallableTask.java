package singles;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;

import java.util.concurrent.Callable;

/**
 * A single computed by task, chosen by kind. Kind 0: task (a Callable) is called on each
 * subscription; what it returns is the value and what it throws the error.
 */
public final class CallableTask extends Single<Object> {
    public final Object task;
    public final int kind;

    public CallableTask(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        switch (kind) {
            case 0:
                new SingleFromCallable<Object>((Callable<? extends Object>) task).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown single kind " + kind);
        }
    }
}
