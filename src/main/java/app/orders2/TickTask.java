package app.orders2;

/**
 * A tick posted on a UI handler, chosen by its target: a timer (timer.TimerBase,
 * app.timer.SyncTimer) advances; any other target that is a Runnable runs (the order states'
 * refresh, kind 2).
 */
public final class TickTask implements Runnable {
    public final Object target;
    public final int kind;

    public TickTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (target instanceof timer.TimerBase) {
            ((timer.TimerBase) target).onTick();
        } else if (target instanceof app.timer.SyncTimer) {
            ((app.timer.SyncTimer) target).onTick();
        } else if (target instanceof Runnable) {
            ((Runnable) target).run();
        } else {
            throw new IllegalStateException("TickTask " + kind + " has no tick for " + target);
        }
    }
}
