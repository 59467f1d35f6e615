/*
 * Bridges a Google Play services Task to an RxJava Single. When the task completes, the listener
 * settles the emitter held in a through either onSuccess or onError. Only kind 7 exists.
 */
package V9;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.SingleEmitter;

/** Task listeners chosen by kind: 7 hands a finished task's result, or its failure, to the Single's emitter (a). */
public final class a_2 implements OnCompleteListener<Object> {
    public final Object a;
    public final int kind;

    public a_2(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete(Task<Object> task) {
        switch (kind) {
            case 7: {
                SingleEmitter<Object> emitter = (SingleEmitter<Object>) a;
                // A successful task whose result is null goes to onError, because a Single cannot
                // emit null.
                if (task.isSuccessful() && task.getResult() != null) {
                    emitter.onSuccess(task.getResult());
                } else {
                    Exception error = task.getException();
                    // The fallback exception keeps onError from getting null when the task carries
                    // no exception.
                    emitter.onError(error != null ? error : new IllegalStateException("The task gave no result"));
                }
                return;
            }
            default:
                throw new IllegalStateException("No listener of kind " + kind);
        }
    }
}
