package app.map.overlay;

import android.view.ViewTreeObserver;

import app.ui.callbacks.Callback;

/**
 * Execute an action once, on the second frame.
 */
public final class OnceOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public int framesToWait = 2;
    public final ViewTreeObserver observer;
    public final Callback action;

    public OnceOnPreDrawListener(ViewTreeObserver observer, Callback action) {
        this.observer = observer;
        this.action = action;
    }

    @Override
    public final boolean onPreDraw() {
        // wait two frames
        if (--framesToWait == 0) {
            action.run();
            // only remove the listener while the observer is still alive
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            }
        }
        // Returning true lets every frame draw, including the one that runs the action.
        return true;
    }
}
