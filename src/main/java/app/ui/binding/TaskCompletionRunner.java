/*
 * Runs one Runnable when an RxJava stream emits an Optional or when a Play services task finishes.
 * As a continuation it never inspects the task. It returns an already completed task with a null
 * result.
 */
package app.ui.binding;

import io.reactivex.rxjava3.functions.Consumer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Optional;

public final class TaskCompletionRunner implements Consumer, Continuation {
    public final Runnable action;

    public TaskCompletionRunner(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public void accept(Object value) {
        Optional optional = (Optional) value;
        this.action.run();
    }

    @Override
    public Object then(Task task) {
        this.action.run();
        return Tasks.forResult(null);
    }
}
