package app.screen;

import app.location.LocationScreenState;

import screen.Screen;

/** A screen's deferred step, by kind: 6 the location screen's first state goes to its renderer. */
public final class ScreenTask implements Runnable {
    public final Screen screen;
    public final int kind;

    public ScreenTask(Screen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 6) {
            throw new IllegalStateException("No screen task of kind " + kind);
        }
        if (!screen.destroyed) {
            screen.forwardToRenderer(new LocationScreenState(false));
        }
    }
}
