/*
 * Runnable bound to a Task with a mode fixed at construction: mode 0 invokes the task's callback
 * if set, and every other mode passes the task's own state back to applyState.
 */
package tasks;

import callbacks.Callback;

public final class CallbackRunner implements Runnable {
    public final int mode;
    public final Task owner;

    public CallbackRunner(Task owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0: {
                Callback callback = owner.callback;
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            default:
                Task task = owner;
                task.applyState(task.state);
                return;
        }
    }
}
