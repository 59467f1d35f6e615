package app.model.holder;

import V4.E_2;

import lg.G_2;
import lg.I_2;

import w2.B_2;

import bridge.Bridge;
import interactor.RequestInteractor;
import offers.RequestHandler;
import offers.RequestStep;
import orders.OrdersRepository;

public final class RequestRouter {
    public final yg.h_2 events = new yg.h_2();
    public final RequestHandler handler;
    public final RequestInteractor interactor;

    /**
     * priceLookup is not stored; only its cache's update stream is used.
     */
    public RequestRouter(RequestHandler handler, RequestInteractor interactor, OrdersRepository ordersRepository, PriceLookup priceLookup) {
        Zf.b_2 subscriptions = new Zf.b_2(0);
        this.handler = handler;
        this.interactor = interactor;
        yg.h_2 first = interactor.firstRequests;
        RequestStep firstStep = new RequestStep(handler, 1);
        // The first three request subjects map through RequestStep kinds 1 to 3 and are subscribed
        // directly.
        Zf.c_2 firstSubscription = B_2.j(new I_2(first, firstStep)).i();
        RequestStep secondStep = new RequestStep(handler, 2);
        yg.h_2 second = interactor.secondRequests;
        Zf.c_2 secondSubscription = B_2.j(new I_2(second, secondStep)).i();
        RequestStep thirdStep = new RequestStep(handler, 3);
        yg.h_2 third = interactor.thirdRequests;
        Zf.c_2 thirdSubscription = B_2.j(new I_2(third, thirdStep)).i();
        RequestStep fourthStep = new RequestStep(handler, 4);
        yg.h_2 fourth = interactor.fourthRequests;
        // Fourth requests are mapped by RequestStep kind 4, and each result is forwarded to events
        // through Bridge kind 9.
        Yf.l_2 fourthResults = B_2.m(new G_2(fourth, fourthStep, 1));
        Bridge forward = new Bridge(this.events, 9);
        E_2 onError = dg.e_2.f;
        gg.i_2 fourthSubscription = new gg.i_2(forward, onError);
        fourthResults.f(fourthSubscription);
        yg.o_2 orders = ordersRepository.observe();
        // Kind 5 handles orders emissions.
        RequestStep ordersStep = new RequestStep(handler, 5);
        Zf.c_2 ordersSubscription = B_2.j(new I_2(orders, ordersStep)).i();
        Yf.l_2 quoteUpdates = (yg.h_2) priceLookup.cache.updates;
        RequestStep quoteStep = new RequestStep(handler, 6);
        // Kind 6 consumes quote updates directly as a consumer, not as a mapper.
        gg.i_2 quoteSubscription = new gg.i_2(quoteStep, onError);
        quoteUpdates.f(quoteSubscription);
        subscriptions.b(firstSubscription, secondSubscription, thirdSubscription, fourthSubscription, ordersSubscription, quoteSubscription);
    }
}
