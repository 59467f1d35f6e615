// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, an AAR on Google's repository only):
// completed tasks, a callable run as a task, and a task for several.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        Task<TResult> task = new Task<>();
        task.complete(result, null);
        return task;
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        Task<TResult> task = new Task<>();
        task.complete(null, exception);
        return task;
    }

    /** Runs the callable on the executor; the task gets its value or the exception it throws. */
    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        if (executor == null || callable == null) {
            throw new NullPointerException(executor == null ? "Executor must not be null" : "Callback must not be null");
        }
        Task<TResult> task = new Task<>();
        executor.execute(() -> {
            try {
                task.complete(callable.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            } catch (Throwable t) {
                task.complete(null, new RuntimeException(t));
                throw t;
            }
        });
        return task;
    }

    /**
     * A task that completes when all the tasks have: with null, or with the first failure seen
     * among them. No tasks give a completed task.
     */
    public static Task<Void> whenAll(Task<?>... tasks) {
        Task<Void> all = new Task<>();
        if (tasks == null || tasks.length == 0) {
            all.complete(null, null);
            return all;
        }
        for (Task<?> task : tasks) {
            if (task == null) {
                throw new NullPointerException("null tasks are not accepted");
            }
        }
        AtomicInteger remaining = new AtomicInteger(tasks.length);
        Exception[] failure = new Exception[1];
        for (Task<?> task : tasks) {
            addCounter(task, all, remaining, failure);
        }
        return all;
    }

    private static <T> void addCounter(Task<T> task, Task<Void> all, AtomicInteger remaining, Exception[] failure) {
        task.addOnCompleteListener(done -> {
            synchronized (failure) {
                if (failure[0] == null && done.getException() != null) {
                    failure[0] = done.getException();
                }
            }
            if (remaining.decrementAndGet() == 0) {
                Exception first;
                synchronized (failure) {
                    first = failure[0];
                }
                all.complete(null, first);
            }
        });
    }
}
