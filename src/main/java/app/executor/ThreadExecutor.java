/*
 * Runs tasks according to the mode fixed at construction. Mode 0 runs each runnable right away on
 * the calling thread. Any other mode hands it to the executor of the shared TaskExecutors
 * delegate.
 */
package app.executor;

import app.background.TaskExecutors;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    public final int mode;

    public ThreadExecutor(int i) {
        this.mode = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            default:
                TaskExecutors.getInstance().delegate.executor.execute(runnable);
                return;
        }
    }
}
