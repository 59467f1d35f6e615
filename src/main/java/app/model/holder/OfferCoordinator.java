/*
 * Publishes card state into one BehaviorSubject. Each card update becomes a present Optional
 * through ResultSink kind 0, and each orders emission resets it to empty through kind 1.
 */
package app.model.holder;

import io.reactivex.rxjava3.functions.Consumer;

import interactor.CardInteractor;
import orders.OrdersRepository;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class OfferCoordinator {

    public final BehaviorSubject state = BehaviorSubject.create();

    public OfferCoordinator(
            CardInteractor offersRepository,
            OrdersRepository ordersRepository
    ) {
        var disposables = new CompositeDisposable();
        Observable cards = offersRepository.cards;
        ResultSink cardSink = new ResultSink(this, 0);
        // An error from either source goes to RxJavaPlugins.onError and ends only that
        // subscription.
        Consumer onError = Functions.ON_ERROR_MISSING;
        LambdaObserver onCardChange = new LambdaObserver(cardSink, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        cards.subscribe(onCardChange);
        Observable orders = ordersRepository.observe();
        // Kind 1 ignores the orders value and publishes Optional.empty, clearing the last card
        // state.
        ResultSink ordersSink = new ResultSink(this, 1);
        LambdaObserver onOrdersChanged = new LambdaObserver(ordersSink, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        orders.subscribe(onOrdersChanged);
        disposables.addAll(onCardChange, onOrdersChanged);
    }
}
