package driver.offer;

import app.ui.command.WorkingStateCommand;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import model.Stamp;
import orders.Offer;

/**
 * The callbacks of an offer screen's flow, picked by kind:
 * 0 the offer's answer failed: the view is told and the working state shown again;
 * 1 and 3 a lookup of the offer's stored data failed: logged;
 * 2 the offer's route estimate arrived: handed to the view as offer info;
 * 4 the offer's new data arrived: the view is reset to it;
 * 5 and 7 (tests) a stamp is of this screen's offer;
 * 6 the offer's state changed: the working state is shown again;
 * 8 new data is stored for the offer: looked up again.
 */
public final class OfferFlowCallback implements Consumer<Object>, Predicate<Object> {
    public final OfferFlowPresenter presenter;
    public final int kind;

    public OfferFlowCallback(OfferFlowPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                presenter.logger.warn("Offer answer failed", (Throwable) value);
                presenter.showCommand(WorkingStateCommand.NOTIFY_STATUS_UPDATE_FAILED);
                presenter.updateWorking();
                return;
            case 1:
            case 3:
                presenter.logger.warn("Offer data lookup failed", (Throwable) value);
                return;
            case 2:
                presenter.dispatchCommand(WorkingStateCommand.SET_OFFER_INFO, value);
                return;
            case 4:
                presenter.resetUi((Offer) presenter.model);
                return;
            case 6:
                presenter.updateWorking();
                return;
            case 8:
                presenter.refreshOffer();
                return;
            default:
                throw new IllegalStateException("OfferFlowCallback kind " + kind + " takes no value");
        }
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 5:
            case 7:
                return ((Offer) presenter.model).getStamp().sameOffer((Stamp) value);
            default:
                throw new IllegalStateException("OfferFlowCallback kind " + kind + " tests nothing");
        }
    }
}
