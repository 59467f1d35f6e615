package app.model.holder;

import app.protocol.OfferSnapshot;


import io.reactivex.rxjava3.functions.Function;
import app.util.KeyedValue;
import offers.OfferService;
import app.chatcache.DispatchTask;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class RequestMapper implements Function {
    public final int kind;
    public final OfferService service;

    public RequestMapper(OfferService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    /**
     * Each value becomes a completable on the service. Kind 0 takes an OfferSnapshot via
     * DispatchTask kind 5, other kinds take a KeyedValue via kind 4. A wrong argument type throws.
     */
    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 0: {
                OfferSnapshot request = (OfferSnapshot) arg;
                OfferService service = this.service;
                DispatchTask task = new DispatchTask(5, service, request);
                return RxJavaPlugins.onAssembly(new CompletableFromAction(task));
            }
            default: {
                KeyedValue message = (KeyedValue) arg;
                OfferService service = this.service;
                DispatchTask task = new DispatchTask(4, service, message);
                return RxJavaPlugins.onAssembly(new CompletableFromAction(task));
            }
        }
    }
}
