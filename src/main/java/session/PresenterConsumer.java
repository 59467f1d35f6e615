package session;

import io.reactivex.rxjava3.functions.Consumer;

import orders.Offer;

/** Feeds a stream's items to a presenter. Kind 22: an offer update redraws the offer screen (resetUi). */
public final class PresenterConsumer implements Consumer {
    public final driver.offer.BasePresenter presenter;
    public final int kind;

    public PresenterConsumer(driver.offer.BasePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind != 22) {
            throw new IllegalStateException("PresenterConsumer has no kind " + kind);
        }
        presenter.resetUi((Offer) value);
    }
}
