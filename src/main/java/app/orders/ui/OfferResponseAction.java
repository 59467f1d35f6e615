/*
 * Click handler for an offer row's buttons. When run, it posts a MenuEvent carrying the offer to
 * the presenter's event bus.
 */
package app.orders.ui;

import events.MenuEvent;
import events.SettingsAction;

import orders.Offer;

public final class OfferResponseAction implements Runnable {

    public final int action;
    public final OrdersPresenter presenter;
    public final Offer item;

    public OfferResponseAction(OrdersPresenter presenter, Offer item, int action) {
        this.action = action;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                presenter.eventBus.post(new MenuEvent(SettingsAction.ACCEPT_OFFER, item));
                break;

            // OrderListBinder passes 1 for reject, and any code other than 0 rejects.
            default:
                presenter.eventBus.post(new MenuEvent(SettingsAction.REJECT_OFFER, item));
                break;
        }
    }
}
