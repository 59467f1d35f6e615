package app.model.holder;

import java.util.HashMap;

import lg.I_2;

import w2.B_2;

import bridge.Bridge;
import interactor.OfferInteractor;
import app.logging.Logger;
import offers.OfferService;
import orders.OrdersRepository;

/**
 * The pending maps are keyed by Money, so equals and hashCode on Money decide lookups and
 * removals. HashMap is unsynchronised, so concurrent writers need external ordering.
 */
public final class OfferResponder {
    public final Logger log = Logger.forClass(OfferResponder.class);
    public final yg.h_2 failures = new yg.h_2();
    public final HashMap firstPending = new HashMap<>();
    public final HashMap secondPending = new HashMap<>();
    public final Zf.b_2 disposables = new Zf.b_2(0);
    public final OfferService service;
    public final OfferInteractor interactor;

    public OfferResponder(OfferService service, OfferInteractor interactor, OrdersRepository ordersRepository) {
        this.service = service;
        this.interactor = interactor;
        Zf.b_2 subscriptions = new Zf.b_2(0);
        yg.h_2 actions = interactor.actions;
        RequestMapper actionMapper = new RequestMapper(service, 0);
        // Actions map through RequestMapper kind 0 and messages through kind 1.
        Zf.c_2 actionSubscription = B_2.j(new I_2(actions, actionMapper)).i();
        RequestMapper messageMapper = new RequestMapper(service, 1);
        yg.h_2 messages = interactor.messages;
        Zf.c_2 messageSubscription = B_2.j(new I_2(messages, messageMapper)).i();
        yg.o_2 orders = ordersRepository.observe();
        Bridge ordersBridge = new Bridge(this, 8);
        // Orders emissions are handled by Bridge kind 8, which holds this responder.
        subscriptions.b(actionSubscription, messageSubscription, B_2.j(new I_2(orders, ordersBridge)).i());
    }
}
