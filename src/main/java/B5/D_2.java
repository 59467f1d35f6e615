package B5;

import app.location.LocationTimer;

/** A task posted to a handler; kind 0 is a location timer's timeout. */
public final class D_2 implements Runnable {
    public final Object target;
    public final int kind;

    public D_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((LocationTimer) target).onTimeout();
                break;
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
