/*
 * Routes six request sources to RequestHandler steps. The interactor's first, second and third
 * subjects and the orders stream each become Completables through RequestStep kinds 1, 2, 3 and 5.
 * The fourth subject becomes Maybes through kind 4, whose values Bridge kind 9 forwards into
 * events. Every quote update from PriceLookup's cache goes to kind 6 as a plain consumer. All
 * subscriptions start in the constructor.
 */
package app.model.holder;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapMaybe;


import bridge.Bridge;
import interactor.RequestInteractor;
import offers.RequestHandler;
import offers.RequestStep;
import orders.OrdersRepository;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

public final class RequestRouter {
    public final PublishSubject events = PublishSubject.create();
    public final RequestHandler handler;
    public final RequestInteractor interactor;

    public RequestRouter(RequestHandler handler, RequestInteractor interactor, OrdersRepository ordersRepository, PriceLookup priceLookup) {
        CompositeDisposable subscriptions = new CompositeDisposable();
        this.handler = handler;
        this.interactor = interactor;
        PublishSubject first = interactor.firstRequests;
        RequestStep firstStep = new RequestStep(handler, 1);
        // With delayErrors false, a failing Completable ends that source's stream, and the bare
        // subscribe reports the error to RxJavaPlugins.onError.
        Disposable firstSubscription = RxJavaPlugins.onAssembly(new ObservableFlatMapCompletableCompletable(first, firstStep, false)).subscribe();
        RequestStep secondStep = new RequestStep(handler, 2);
        PublishSubject second = interactor.secondRequests;
        Disposable secondSubscription = RxJavaPlugins.onAssembly(new ObservableFlatMapCompletableCompletable(second, secondStep, false)).subscribe();
        RequestStep thirdStep = new RequestStep(handler, 3);
        PublishSubject third = interactor.thirdRequests;
        Disposable thirdSubscription = RxJavaPlugins.onAssembly(new ObservableFlatMapCompletableCompletable(third, thirdStep, false)).subscribe();
        RequestStep fourthStep = new RequestStep(handler, 4);
        PublishSubject fourth = interactor.fourthRequests;
        // An empty Maybe adds nothing, so only requests that produce a value reach events.
        Observable fourthResults = RxJavaPlugins.onAssembly(new ObservableFlatMapMaybe(fourth, fourthStep, false));
        Bridge forward = new Bridge(this.events, 9);
        Consumer onError = Functions.ON_ERROR_MISSING;
        LambdaObserver fourthSubscription = new LambdaObserver(forward, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        fourthResults.subscribe(fourthSubscription);
        Subject orders = ordersRepository.observe();
        RequestStep ordersStep = new RequestStep(handler, 5);
        Disposable ordersSubscription = RxJavaPlugins.onAssembly(new ObservableFlatMapCompletableCompletable(orders, ordersStep, false)).subscribe();
        // This shares the cache's update subject with PriceLookup.observe, so each cached quote
        // update reaches the handler as well as any observe streams.
        Observable quoteUpdates = (PublishSubject) priceLookup.cache.updates;
        RequestStep quoteStep = new RequestStep(handler, 6);
        // Step 6 is used here as a Consumer, unlike the mapping steps above.
        LambdaObserver quoteSubscription = new LambdaObserver(quoteStep, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        quoteUpdates.subscribe(quoteSubscription);
        subscriptions.addAll(firstSubscription, secondSubscription, thirdSubscription, fourthSubscription, ordersSubscription, quoteSubscription);
    }
}
