package presenter;

import io.reactivex.rxjava3.functions.Action;

/**
 * One step of a session presenter's life, chosen by kind. Kind 0 prepares a new session: steps
 * still queued from the previous one are dropped and the state goes back to 0.
 */
public final class SessionStep implements Action {
    public final BaseSessionPresenter presenter;
    public final int kind;

    public SessionStep(BaseSessionPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                synchronized (presenter.queue) {
                    presenter.queue.clear();
                }
                presenter.changeState(0);
                return;
            default:
                throw new IllegalStateException("Unknown session step " + kind);
        }
    }
}
