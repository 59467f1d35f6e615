package callbacks;

import timing.SessionTimer;

/**
 * Cancellation of a task that disposer keeps: on cancel the task's slot is marked disposed and the
 * task it held, if any, is released from disposer once (app.chatcache.DispatchTask kind 10).
 */
public final class DisposeOnCancel {
    public final SessionTimer disposer;

    public DisposeOnCancel(SessionTimer disposer) {
        this.disposer = disposer;
    }
}
