package app.tasks;

import app.dispatch4.ChannelHub;
import app.dispatch4.ObserverSet;

/**
 * A deferred step on target chosen by kind (app.dispatch4.ResultConverter runs kind 29 on each
 * lifecycle event, beside TaskRunner2 kind 0). Only kind 29 is used: target is the orders set of a
 * ChannelHub (ChannelHub.handler), whose pending orders are published again to the hub's
 * subscribers, so screens that came back see the current list.
 */
public final class TaskRunner implements Task {
    public final Object target;
    public final int kind;

    public TaskRunner(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29: {
                ObserverSet orders = (ObserverSet) target;
                ((ChannelHub) orders.owner).subscribers.emit(orders.collectPending());
                return;
            }
            default:
                throw new IllegalStateException("TaskRunner kind " + kind);
        }
    }
}
