package app.publish;

import app.presenters.DetachablePresenter;

import java.lang.ref.WeakReference;

/**
 * Holds a presenter without keeping it alive; app.dispatch4.TaskRunner2 kind 25 clears and detaches it
 * if it is still there.
 */
public final class ReferenceHolder {
    public final WeakReference<DetachablePresenter> ref;

    public ReferenceHolder(DetachablePresenter presenter) {
        this.ref = new WeakReference<>(presenter);
    }
}
