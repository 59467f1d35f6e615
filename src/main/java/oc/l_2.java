/*
 * Blocks the calling thread until the Play services task completes, then rethrows the task's
 * exception if it failed or returns its result; a task already complete skips the wait.
 */
package oc;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/** Waits for a Play services task: its result, or the exception it failed with (Tasks.await). */
public final class l_2 implements Callable<Object> {
    public final Task<?> task;

    public l_2(Task<?> task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        if (!task.isComplete()) {
            CountDownLatch done = new CountDownLatch(1);
            addCountDown(task, done);
            done.await();
        }
        Exception failure = task.getException();
        if (failure != null) {
            throw failure;
        }
        return task.getResult();
    }

    /**
     * The listener counts the latch down once the task completes, whatever its outcome, which
     * releases the wait in call().
     */
    private static <T> void addCountDown(Task<T> task, CountDownLatch done) {
        task.addOnCompleteListener(finished -> done.countDown());
    }
}
