/*
 * Sends offer actions and messages to the OfferService and keeps per-offer pending Singles in two
 * maps keyed by Money, which LookupCall reads and RemovalAction clears. The constructor turns each
 * item from the interactor's actions and messages subjects into a service Completable via
 * RequestMapper kinds 0 and 1. It also hands orders emissions to Bridge kind 8. OfferErrorHandler
 * reports failed replies on failures.
 */
package app.model.holder;

import java.util.HashMap;



import bridge.Bridge;
import interactor.OfferInteractor;
import app.logging.Logger;
import offers.OfferService;
import orders.OrdersRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

public final class OfferResponder {
    public final Logger log = Logger.forClass(OfferResponder.class);
    public final PublishSubject failures = PublishSubject.create();
    public final HashMap firstPending = new HashMap<>();
    public final HashMap secondPending = new HashMap<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final OfferService service;
    public final OfferInteractor interactor;

    public OfferResponder(OfferService service, OfferInteractor interactor, OrdersRepository ordersRepository) {
        this.service = service;
        this.interactor = interactor;
        CompositeDisposable subscriptions = new CompositeDisposable();
        PublishSubject actions = interactor.actions;
        RequestMapper actionMapper = new RequestMapper(service, 0);
        // flatMapCompletable with delayErrors false: the first failing inner Completable ends the
        // whole stream, and the bare subscribe sends that error to RxJavaPlugins.onError.
        Disposable actionSubscription = RxJavaPlugins.onAssembly(new ObservableFlatMapCompletableCompletable(actions, actionMapper, false)).subscribe();
        RequestMapper messageMapper = new RequestMapper(service, 1);
        PublishSubject messages = interactor.messages;
        Disposable messageSubscription = RxJavaPlugins.onAssembly(new ObservableFlatMapCompletableCompletable(messages, messageMapper, false)).subscribe();
        Subject orders = ordersRepository.observe();
        Bridge ordersBridge = new Bridge(this, 8);
        subscriptions.addAll(actionSubscription, messageSubscription, RxJavaPlugins.onAssembly(new ObservableFlatMapCompletableCompletable(orders, ordersBridge, false)).subscribe());
    }
}
