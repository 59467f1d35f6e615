/*
 * Runnable whose fixed mode picks one of two actions on its ActionTask owner: mode 0 runs the
 * owner's callback when non-null, and any other mode re-applies the owner's current state via
 * applyState.
 */
package tasks;

import callbacks.Callback;

public final class ActionRunner implements Runnable {
    public final int mode;

    public final ActionTask owner;

    public ActionRunner(ActionTask owner, int mode) {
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
                // The assignment compiles only because ActionTask is a Task subtype.
                Task task = owner;
                task.applyState(task.state);
                return;
        }
    }
}
