/*
 * Holds one BehaviorSubject of Optional status. Each status from the store becomes a present
 * Optional through EventSink kind 0, and each orders emission clears it through kind 1. Both
 * subscriptions start in the constructor, and the subject replays its latest value to new
 * subscribers.
 */
package app.model.holder;

import io.reactivex.rxjava3.functions.Consumer;

import interactor.StatusInteractor;
import orders.OrdersRepository;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class ScreenState {
    public final BehaviorSubject state = BehaviorSubject.create();

    public ScreenState(
            StatusInteractor session,
            OrdersRepository ordersRepository
    ) {
        var disposables = new CompositeDisposable();
        Observable statuses = session.repository.store.statuses;
        EventSink statusSink = new EventSink(this, 0);
        // An error from either source goes to RxJavaPlugins.onError and ends only that
        // subscription.
        Consumer onError = Functions.ON_ERROR_MISSING;
        LambdaObserver onSessionChanged = new LambdaObserver(statusSink, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        statuses.subscribe(onSessionChanged);
        Observable orders = ordersRepository.observe();
        EventSink ordersSink = new EventSink(this, 1);
        LambdaObserver onPreviewChanged = new LambdaObserver(ordersSink, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        orders.subscribe(onPreviewChanged);
        disposables.addAll(onSessionChanged, onPreviewChanged);
    }
}
