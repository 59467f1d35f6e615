package app.model.holder;

import V4.E_2;

import interactor.CardInteractor;
import orders.OrdersRepository;

public final class OfferCoordinator {

    public final yg.b_2 state = yg.b_2.F();

    /**
     * Both subscriptions write to the same state: each card publishes Optional.of(card), and each
     * orders emission publishes Optional.empty().
     */
    public OfferCoordinator(
            CardInteractor offersRepository,
            OrdersRepository ordersRepository
    ) {
        var disposables = new Zf.b_2(0);
        Yf.l_2 cards = offersRepository.cards;
        ResultSink cardSink = new ResultSink(this, 0);
        E_2 onError = dg.e_2.f;
        gg.i_2 onCardChange = new gg.i_2(cardSink, onError);
        cards.f(onCardChange);
        Yf.l_2 orders = ordersRepository.observe();
        ResultSink ordersSink = new ResultSink(this, 1);
        gg.i_2 onOrdersChanged = new gg.i_2(ordersSink, onError);
        orders.f(onOrdersChanged);
        disposables.b(onCardChange, onOrdersChanged);
    }
}
