/*
 * Callback and mapping object bound to one ChannelHub, with kind choosing which small job accept()
 * and apply() perform. As a consumer it either republishes the hub's pending orders or pushes a
 * location change into the hub's factory registry. As a function it wraps a payload, ride update,
 * keyed pair or payment event into a deferred task over the hub. For a lifecycle event it merges
 * two deferred tasks, one over the hub's handler and one over its factory, into a single
 * Completable.
 */
package app.dispatch4;

import io.reactivex.rxjava3.core.Completable;
import app.async.action.CallableAction;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import app.async.value.DeferredValue;

import ordermodel.RideUpdate;
import model.PaymentEvent;
import app.protocol.PayloadInfo;

import app.chatcache.DispatchTask;
import app.config.ConfigPair;
import app.connection.TaskSupplier;

import app.functions.Consumer2;
import operators.Function3;

import app.lifecycle.LifecycleEvent;

import app.tasks.TaskRunner;

import orders.Order;

import app.util.KeyedValue;

public final class ResultConverter implements Consumer2, Function3 {
    public final ChannelHub owner;
    // Selects the behaviour of accept() and apply().
    public final int kind;

    public ResultConverter(ChannelHub hub, int kind) {
        this.kind = kind;
        this.owner = hub;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0 -> {
                // Each accepted order triggers a republish of the full pending list taken from the
                // hub's handler.
                Order order = (Order) obj;
                ChannelHub hub = this.owner;
                hub.subscribers.emit(hub.handler.collectPending());
            }
            default -> {
                ConfigPair configPair = (ConfigPair) obj;
                ChannelHub hub = this.owner;
                hub.getClass();
                // A pair with a location sets it for the key in first; a null location clears that
                // key's location instead.
                if (configPair.second != null) {
                    hub.factory.updateLocation(configPair.first, configPair.second);
                } else {
                    hub.factory.clearLocation(configPair.first);
                }
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 falls to the default branch here, since only kinds 1 to 4 have their own cases.
        switch (kind) {
            case 1 -> {
                PayloadInfo info = (PayloadInfo) obj;
                ChannelHub hub = this.owner;
                hub.getClass();
                // Cases 1 to 3 differ only in the input type and the DispatchTask tag, and each
                // result passes through the RxJava assembly hooks.
                DispatchTask task = new DispatchTask(6, hub, info);
                return RxJavaPlugins.onAssembly(new CallableAction(task, 2));
            }
            case 2 -> {
                RideUpdate request = (RideUpdate) obj;
                ChannelHub hub = this.owner;
                hub.getClass();
                DispatchTask task = new DispatchTask(7, hub, request);
                return RxJavaPlugins.onAssembly(new CallableAction(task, 2));
            }
            case 3 -> {
                KeyedValue pair = (KeyedValue) obj;
                ChannelHub hub = this.owner;
                hub.getClass();
                DispatchTask task = new DispatchTask(8, hub, pair);
                return RxJavaPlugins.onAssembly(new CallableAction(task, 2));
            }
            case 4 -> {
                PaymentEvent response = (PaymentEvent) obj;
                ChannelHub hub = this.owner;
                hub.getClass();
                TaskSupplier supplier = new TaskSupplier(10, hub, response);
                // Payment events use a TaskSupplier wrapped in DeferredValue rather than a
                // DispatchTask.
                return RxJavaPlugins.onAssembly(new DeferredValue(supplier, 1));
            }
            default -> {
                // The event's contents do not affect the result. The merged Completable completes
                // once both tasks complete and fails if either fails.
                LifecycleEvent event = (LifecycleEvent) obj;
                Completable fromSingle1 = RxJavaPlugins.onAssembly(new CallableAction(new TaskRunner(this.owner.handler, 29), 2));
                ChannelHub hub = this.owner;
                hub.getClass();
                Completable fromSingle2 = RxJavaPlugins.onAssembly(new CallableAction(new TaskRunner2(hub.factory, 0), 2));
                Completable[] array = {fromSingle1, fromSingle2};
                return Completable.mergeArray(array);
            }
        }
    }
}
