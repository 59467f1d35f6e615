/*
 * Binds a profile state to the recycler presenter when onComplete delivers it and unbinds it on
 * onNext, casting each value to ProfileState.
 */
package app.ui.binding;

import app.presentation.EventCallback;
import app.recycler.RecyclerPresenter;
import app.ui2.ProfileState;

public final class ScreenObserver extends RecyclerPresenter implements EventCallback {
    @Override
    public final void onComplete(Object obj) {
        bindState((ProfileState) obj);
    }

    @Override
    public final void onNext(Object obj) {
        unbindState((ProfileState) obj);
    }

    public ScreenObserver(int i) {
        super(i);
    }
}
