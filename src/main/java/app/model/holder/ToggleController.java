/*
 * Forwards charge and money requests to the CropController and sends enable toggles to the API.
 * The constructor subscribes both interactor subjects through RouteMapper kinds 0 and 1 and keeps
 * the subscriptions in disposables. setEnabled builds one ToggleRequest per call and returns a
 * Completable for sending it.
 */
package app.model.holder;

import model.ToggleRequest;



import app.crop.CropController;
import interactor.ToggleInteractor;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class ToggleController {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ToggleInteractor interactor;
    public final CropController controller;

    public ToggleController(ToggleInteractor interactor, CropController controller) {
        this.interactor = interactor;
        this.controller = controller;
        PublishSubject chargeRequests = interactor.chargeRequests;
        RouteMapper chargeMapper = new RouteMapper(controller, 0);
        // delayErrors is false, so one failing controller Completable ends that request stream and
        // its error goes to RxJavaPlugins.onError.
        Disposable chargeSubscription = RxJavaPlugins.onAssembly(new ObservableFlatMapCompletableCompletable(chargeRequests, chargeMapper, false)).subscribe();
        RouteMapper moneyMapper = new RouteMapper(controller, 1);
        PublishSubject moneyRequests = interactor.moneyRequests;
        this.disposables.addAll(chargeSubscription, RxJavaPlugins.onAssembly(new ObservableFlatMapCompletableCompletable(moneyRequests, moneyMapper, false)).subscribe());
    }

    public final Completable setEnabled(boolean enabled) {
        ToggleInteractor interactor = this.interactor;
        // Boxed for ToggleRequest.enabled; the value is never null here.
        Boolean boxed = enabled;
        ToggleRequest request = new ToggleRequest();
        request.enabled = boxed;
        Completable sent = interactor.api.client.send(request);
        com.google.firebase.messaging.p_2 p_ = new com.google.firebase.messaging.p_2(interactor, enabled);
        // onErrorComplete with a predicate: errors it accepts end the Completable normally, and
        // others still reach the subscriber.
        return RxJavaPlugins.onAssembly(new CompletableOnErrorComplete(sent, p_));
    }
}
