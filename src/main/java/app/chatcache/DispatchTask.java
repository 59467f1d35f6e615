/*
 * Runs one of seventeen small actions, chosen by kind, and casts first and second to the types
 * that branch needs. Most branches write a value into a cache or hub and then notify: driver
 * entries, offers, config locations, order payloads, ride status and cancel targets. The others
 * handle disposal (swap-and-release, dispose-then-run, conditional cancel), start an offer status
 * subscription, throw on an already cleared notification, report a missing payment account list,
 * or remove a token from several places.
 */
package app.chatcache;

import domain.OrderStatus;
import ordermodel.DispatchTarget;
import ordermodel.PriceInfo;
import orders.OrderDetails;
import app.protocol.OfferSnapshot;
import orders.CancelTarget;
import ordermodel.Adjustment;
import ordermodel.RideDetails;
import app.protocol.PayloadInfo;
import ordermodel.RideUpdate;

import model.Money;
import app.model.Location;

import io.reactivex.rxjava3.functions.Consumer;

import android.content.Context;

import app.orders2.PreordersViewModel;
import app.wiring.ConfigStore;
import app.wiring.TokenCache;
import app.config.ConfigPair;
import app.bridge.Dispatcher;
import app.core2.ChildViewManager;
import app.platform.ContextStore;
import app.pricing.RideStatusSets;
import app.dispatch3.DriverSessionPresenter;

import app.util.KeyedValue;

import offers.OfferService;
import app.dispatch4.ChannelHub;
import app.dispatch4.ObserverSet;

import repository.PreordersRepository;
import app.model.holder.LookupCall;
import app.model.holder.OfferResponder;
import app.dispatch5.DispatchAdapter;

import orders.Offer;
import orders.Order;
import records.OrderRecord;
import records.RecordKind;

import caches.KeyedCache;
import app.crop.CropController;
import app.logging.Logger;
import persist.Storage;
import payment.BiFunctionMapper;
import app.storage.PreferenceStore;
import text.Texts;

import io.reactivex.rxjava3.internal.functions.Functions;
import operators.SourceWrapper;
import operators.MappedSource;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import subjects.EventRelay;
import subjects.Cancellable;
import io.reactivex.rxjava3.functions.Action;
import results.ResultCallback;
import callbacks.DisposeOnCancel;
import rx.DisposableUtils;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import entries.Entry;
import drivers.DriverEntry;
import cards.CardData;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask implements Action {
    /**
     * Selects the branch; any value outside 0 to 15 runs the token removal.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchTask(int i, Object o, Object o1) {
        kind = i;
        first = o;
        second = o1;
    }

@Override
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                HashMap map = ((DriverIndex) first).map;
                Entry entry = (DriverEntry) second;
                // Keyed by the card's group id, so a later entry for the same group replaces the
                // earlier one.
                map.put(((CardData) entry.data).groupId, entry);
                return;
            }
            case 1: {
                CropController controller = (CropController) first;
                HashMap drivers = (HashMap) controller.entries;
                Money id = (Money) second;
                // The relay fires only when a driver was actually removed; an unknown id is logged
                // instead of raising an error.
                if (drivers.remove(id) != null) {
                    ((EventRelay) controller.removed).emit(id);
                } else {
                    String message = Texts.concat("Tried to dispose of the driver with id ", String.valueOf(id), ", but there is no such driver in the cache");
                    ((Logger) controller.logger).log(message);
                }
                return;
            }
            case 2:
                ((Dispatcher) first).target = (DispatchTarget) second;
                return;
            case 3: {
                ConfigStore store = (ConfigStore) first;
                store.getClass();
                ConfigPair pair = (ConfigPair) second;
                Money key = pair.first;
                Location location = pair.second;
                HashMap locations = (HashMap) store.locations;
                // A null location removes the key, and the pair is emitted either way so listeners
                // also see removals.
                if (location != null) {
                    locations.put(key, location);
                } else {
                    locations.remove(key);
                }
                ((EventRelay) store.changes).emit(pair);
                return;
            }
            case 4: {
                OfferService hub = (OfferService) first;
                hub.getClass();
                KeyedValue kv = (KeyedValue) second;
                Money key = (Money) kv.key;
                PriceInfo info = (PriceInfo) kv.value;
                KeyedCache cache = hub.offers;
                ((Offer) cache.get(key)).priceInfo = info;
                cache.notifyChanged(key);
                return;
            }
            case 5: {
                OfferService hub = (OfferService) first;
                hub.getClass();
                OfferSnapshot change = (OfferSnapshot) second;
                Money key = change.orderId;
                // Replaces any value already stored for the order id with the snapshot.
                hub.offers.put(key, change);
                return;
            }
            case 6: {
                ChannelHub hub = (ChannelHub) first;
                hub.getClass();
                PayloadInfo payload = (PayloadInfo) second;
                Money key = payload.details.id;
                // Keyed by the payload's own detail id.
                hub.handler.put(key, payload);
                return;
            }
            case 7: {
                ChannelHub hub = (ChannelHub) first;
                hub.getClass();
                RideUpdate update = (RideUpdate) second;
                Money key = update.id;
                OrderStatus status = update.status;
                Adjustment adjustment = update.adjustment;
                ObserverSet handler = hub.handler;
                // An update for an order the handler does not hold is ignored.
                Order order = (Order) handler.find(key);
                if (order != null) {
                    // Read before any change so that updateSubscriptions receives both the old
                    // status and the new one.
                    OrderStatus oldStatus = order.status();
                    OrderDetails details = ((PayloadInfo) order.payload).details;
                    if (details.status != status) {
                        details.status = status;
                        Integer rank = RideStatusSets.mapStatusToFlag(status);
                        if (rank != null) {
                            // Caps the rank at the last stop index; e.g. rank 3 with 2 stops gives
                            // min(3, 1) = 1. A null rank leaves the limit unchanged.
                            order.limit = Math.min(rank.intValue(), order.getStopCount() - 1);
                        }
                    }
                    if (adjustment != null) {
                        RideDetails rideDetails = order.info().details;
                        // The list is created on the first adjustment, and each adjustment is then
                        // appended.
                        if (rideDetails.adjustments == null) {
                            rideDetails.adjustments = new ArrayList();
                        }
                        rideDetails.adjustments.add(adjustment);
                        OrderStatus adjStatus = adjustment.status;
                        // Only an adjustment whose status is outside nonFinalStatuses sets latest
                        // and emits the callback; the others are only recorded.
                        if (!RideStatusSets.nonFinalStatuses.contains(adjStatus)) {
                            rideDetails.latest = adjustment.value;
                            ResultCallback callback = ResultCallback.INSTANCE;
                            order.changes.emit(callback);
                        }
                    }
                    // Runs for every order found, even when its status did not change.
                    handler.updateSubscriptions(status, order, oldStatus);
                }
                return;
            }
            case 8: {
                ChannelHub hub = (ChannelHub) first;
                hub.getClass();
                KeyedValue kv = (KeyedValue) second;
                Money key = (Money) kv.key;
                CancelTarget target = (CancelTarget) kv.value;
                KeyedCache cache = hub.handler;
                ((Order) cache.get(key)).cancelTarget = target;
                cache.notifyChanged(key);
                return;
            }
            case 9: {
                PreordersViewModel viewModel = (PreordersViewModel) first;
                viewModel.getClass();
                OrderRecord entity = (OrderRecord) second;
                // Records of any other kind are ignored.
                if (entity.kind() == RecordKind.OFFER) {
                    Offer offer = (Offer) entity;
                    PreordersRepository repo = viewModel.preordersRepository;
                    repo.getClass();
                    Money key = offer.getOrderId();
                    OfferResponder manager = repo.offerManager;
                    manager.getClass();
                    LookupCall lookup = new LookupCall(manager, key, 0);
                    // Builds a Flowable from the lookup for this order id and then maps it through
                    // the adapter.
                    Flowable flow = RxJavaPlugins.onAssembly(new SourceWrapper(lookup));
                    DispatchAdapter adapter = new DispatchAdapter(7);
                    flow.getClass();
                    Flowable mapped = RxJavaPlugins.onAssembly(new MappedSource(flow, adapter, 0));
                    Consumer pool = Functions.ON_ERROR_MISSING;
                    io.reactivex.rxjava3.functions.Action strategy = Functions.EMPTY_ACTION;
                    // ON_ERROR_MISSING and EMPTY_ACTION are RxJava's stock handlers, so errors go
                    // to RxJavaPlugins.onError and completion does nothing; the disposable is kept
                    // in the view model's subscriptions.
                    Disposable[] disposables = {(Disposable) mapped.subscribe(viewModel.statusHandler, pool, strategy)};
                    viewModel.subscriptions.addAll(disposables);
                }
                return;
            }
            case 10: {
                DisposeOnCancel cancel = (DisposeOnCancel) first;
                cancel.getClass();
                DisposableHelper marker = DisposableHelper.DISPOSED;
                // getAndSet is atomic, so only the first run sees the real disposable; later runs
                // see the DISPOSED marker and release nothing.
                Disposable previous = (Disposable) ((AtomicReference) second).getAndSet(marker);
                if (previous != null && previous != marker) {
                    cancel.disposer.release(previous);
                }
                return;
            }
            case 11:
                // Disposes first and then runs the follow-up, which is itself a DispatchTask.
                DisposableUtils.dispose((Disposable) first);
                ((DispatchTask) second).run();
                return;
            case 12: {
                // Looks up the notification key in the stored cleared_notifications map; a present
                // value is the time at which it was cleared.
                Long previous = (Long) Storage.read(new ContextStore((Context) first), "cleared_notifications", new BiFunctionMapper(9)).get((String) second);
                if (previous != null) {
                    // Elapsed time is reported in whole seconds and truncated; e.g. 125,900 ms ago
                    // gives 125.
                    throw new RuntimeException(Texts.append(new StringBuilder("Received already cancelled notification. It was canceled "), (System.currentTimeMillis() - previous.longValue()) / 1000, " seconds ago"));
                }
                return;
            }
            case 13: {
                ChildViewManager manager = (ChildViewManager) first;
                manager.getClass();
                // The exception is only built to be reported; nothing is thrown and the action
                // completes normally.
                IllegalStateException e = new IllegalStateException("Add payment account infos is empty for paymentGatewayIds: ".concat(String.valueOf((List) second)));
                ((Logger) manager.helper).report(e);
                return;
            }
            case 14:
                // Cancels only while the flag is still false.
                if (!((AtomicBoolean) first).get()) {
                    ((Cancellable) second).cancel();
                }
                return;
            case 15: {
                DriverSessionPresenter presenter = (DriverSessionPresenter) first;
                presenter.getClass();
                // The reference is read, not cleared, and a null value means there is nothing to
                // release.
                Disposable d = (Disposable) ((AtomicReference) second).get();
                if (d != null) {
                    presenter.sessionTimer.release(d);
                }
                return;
            }
            default: {
                TokenCache cache = (TokenCache) first;
                PreferenceStore store = cache.store;
                String token = (String) second;
                // Removes the token from the preference store, then from the in-memory tokens,
                // then through removeToken, in that order.
                store.remove(token);
                cache.tokens.remove(token);
                cache.removeToken(token);
                return;
            }
        }
    }
}
