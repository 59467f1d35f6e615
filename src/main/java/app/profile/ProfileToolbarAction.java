package app.profile;

import app.screen.ScreenView;
import app.view.BoundScreenView;

import events.LogoutAction;
import events.PaymentEvent;

/** The profile toolbar's clicks, by kind: 0 the navigation icon, which sends EXIT to the presenter. */
public final class ProfileToolbarAction implements Runnable {
    public final ScreenView view;
    public final int kind;

    public ProfileToolbarAction(ScreenView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((BoundScreenView) view).emit(new PaymentEvent(LogoutAction.EXIT, null));
        } else {
            throw new IllegalStateException("No profile toolbar action of kind " + kind);
        }
    }
}
