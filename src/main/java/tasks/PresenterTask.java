package tasks;

import driver.offer.OfferFlowPresenter;

/**
 * A delayed task of an offer screen, posted on the screen's handler; the kind says what it does.
 * Kind 8: the full offer's expiry came, so its accept state is computed again (now expired).
 * Kind 9: the compact offer's time ran out, so the compact view goes away.
 */
public final class PresenterTask implements Runnable {
    public final OfferFlowPresenter presenter;
    public final int kind;

    public PresenterTask(OfferFlowPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                presenter.resetOfferState();
                return;
            case 9:
                presenter.dismiss();
                return;
            default:
                throw new IllegalStateException("PresenterTask kind " + kind + " does nothing");
        }
    }
}
