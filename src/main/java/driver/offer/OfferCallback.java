/*
 * Routes offer-screen results through one callback class whose branch is picked by kind: accept
 * handles kinds 0 to 4 and treats any other kind as a keyed route result, while apply handles kind
 * 5 and treats any other kind as a list. Kind 3 is the main path. It takes a new pickup location,
 * updates the UI model and map, and emits a location and dropoff route-info pair on
 * owner.stateSubject when a new estimate is due. It also decides once whether the dropoff lies
 * outside the working radius. Kind 5 turns such a pair into an observable chain, and the default
 * branch writes the finished route's estimates back into the offer. All branches share state on
 * the owning presenter: pickupPoint, lastRouteOrigin and cachedFlag.
 */
package driver.offer;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import base.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.ui.command.MoneyEvent;
import app.ui.command.TimeEstimationCommand;
import app.ui.command.WorkingStateCommand;

import orders.Offer;

import app.dispatch3.TaskDispatcher;

import errors.ErrorUtils;

import util.GeoUtils;
import app.util.KeyedValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;


import kg.a_2;


import list.ListState;

import app.logging.Logger;

import map.MapCallbacks;
import map.MapEvent;


import geo.GeoPoint;
import app.model.Location;
import app.model.LocationResolver;
import model.RouteInfo;
import model.TripLocation;

import payment.OptionalMapper;

import route.RouteResult;

import app.task.MultiplexTaskHandler;

import ui.UiModel;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;


/**
 * Each instance is used as either a Consumer or a Function, so its kind must match the interface
 * whose switch handles it; a kind-7 instance passed to SingleMap lands in apply's default branch.
 */
public final class OfferCallback implements Consumer, Function {
    public final int kind;
    public final IncomingOfferPresenter owner;

    public OfferCallback(IncomingOfferPresenter presenter, int kind) {
        this.kind = kind;
        this.owner = presenter;
    }

    @Override
    public void accept(Object state) {
        // Fallback for a missing dropoff; it is null wherever it is used.
        Location noLocation = null;
        IncomingOfferPresenter owner = this.owner;
        switch (kind) {
            case 0:
                // The state must be a Long here, otherwise the cast throws ClassCastException.
                owner.sendEtaSetup((Long) state);
                return;

            case 1: {
                ArrayList items = ((RouteResult) state).getItems();
                UiModel model = owner.uiModel;
                model.updateList(model.pickupList, items);
                return;
            }

            case 2: {
                Throwable error = (Throwable) state;
                if (!ErrorUtils.isIgnorable(error))
                    owner.logger.error("Error on getEstimationTripRouteORx.", error);

                return;
            }

            case 3: {
                Location location = (Location) state;
                owner.pickupPoint = location;
                UiModel model = owner.uiModel;

                Location pickup;
                if (location != null) {
                    // The UI model receives location.copy(), while owner.pickupPoint keeps the
                    // instance that was passed in.
                    pickup = location.copy();
                } else {
                    pickup = null;
                }
                model.pickup = pickup;

                // The map is only touched while the pickup is visible, so a hidden map keeps its
                // previous pickup marker.
                if (model.pickupVisible) {
                    MapCallbacks mapCallbacks = model.mapCallbacks;

                    mapCallbacks.setPickup(pickup);
                    mapCallbacks.setVisible(pickup != null);
                }

                // The first non-null pickup draws the route with (false, true) and sets
                // routeDrawn; each later call redraws with (true, true); a null pickup before the
                // first draw does nothing.
                if (!model.routeDrawn) {
                    if (model.pickup != null) {
                        model.routeDrawn = true;
                        model.updateRoute(false, true);
                    }
                } else {
                    model.updateRoute(true, true);
                }

                // a new route estimation is requested once the location moved more than 250 m
                Location lastOrigin = owner.lastRouteOrigin;
                BaseModel offerModel = owner.model;
                // The first location always passes because lastOrigin is null. After that, for
                // example, a point 300 m from the last origin triggers a request and becomes the
                // new origin, while a point 200 m away does not. Distance is therefore measured
                // from the last origin that was actually requested.
                if ((lastOrigin == null) ||
                        (location != null) && (GeoUtils.distance(lastOrigin, location) > 250.0F)) {
                    owner.lastRouteOrigin = location;

                    if (location != null) {
                        TripLocation dropoff = ((Offer) offerModel).getDropoff();
                        Logger logger = GeoUtils.logger;
                        RouteInfo routeInfo;
                        // With no dropoff the pair is still emitted, carrying a null RouteInfo.
                        if (dropoff == null) {
                            routeInfo = null;
                        } else {
                            Location dropoffLocation = dropoff.location;
                            LocationResolver resolver = dropoff.resolver;
                            String name = resolver != null ? resolver.name : null;
                            GeoPoint point = GeoUtils.toGeoPoint(dropoffLocation);
                            routeInfo = new RouteInfo();
                            routeInfo.point = point;
                            routeInfo.label = name;
                        }

                        owner.stateSubject.onNext(new KeyedValue(location, routeInfo));
                    }
                }

                // cachedFlag is set on first use, so the outside-radius check and its command run
                // once per owner, and later pickups never change it.
                if (owner.cachedFlag == null) {
                    TripLocation dropoff = ((Offer) offerModel).getDropoff();

                    Boolean isOutzone = owner.cachedFlag =
                            GeoUtils.distance(dropoff != null ? dropoff.location : noLocation, location) > owner.timeOffset;
                    WorkingStateCommand setting = WorkingStateCommand.CUSTOM;

                    owner.dispatchCommand(setting, new MoneyEvent(TimeEstimationCommand.SET_OFFER_OUTSIDE_WORKING_RADIUS, isOutzone));
                }
                return;
            }

            case 4: {
                TripLocation dropoff = (TripLocation) state;
                Logger logger = GeoUtils.logger;
                Location dropoffLocation = dropoff != null ? dropoff.location : noLocation;
                MapEvent event = new MapEvent("CURRENT_DROPOFF_LOCATION", dropoffLocation);
                owner.uiModel.addMapEvent(event);
                return;
            }

            default: {
                // The default branch expects a KeyedValue whose key is a RouteResult and whose
                // value is the Location the estimate started from.
                KeyedValue keyedState = (KeyedValue) state;
                RouteResult routeResult = (RouteResult) keyedState.key;
                ArrayList items = routeResult.getItems();
                UiModel model = owner.uiModel;
                model.updateList(model.destinationList, items);

                Offer offer = (Offer) owner.model;
                Location origin = (Location) keyedState.value;
                Long duration = routeResult.duration;
                // Estimates are written only when a duration exists and either the distance is
                // locked or a distance came back. With locked=true the stored distance is kept and
                // only the duration and origin change. With locked=false and a null distance
                // nothing is written, but the owner still rebinds below.
                if (duration != null) {
                    boolean locked = offer.distanceLocked;
                    Long distance = routeResult.distance;
                    if (locked || distance != null) {
                        if (!locked) {
                            offer.estimatedDistance = distance;
                        }
                        offer.estimatedDuration = duration;
                        offer.estimationOrigin = origin;

                        // Every presenter registered on the offer is reset, rebound and
                        // re-estimated with the new values; the owner is rebound after the loop
                        // whether or not anything was written.
                        Iterator iterator = offer.listeners.iterator();
                        while (iterator.hasNext()) {
                            IncomingOfferPresenter presenter = ((SubscriberHolder) iterator.next()).tripController;
                            presenter.resetOfferState();
                            presenter.bindOffer(offer);
                            presenter.updateEstimation();
                        }
                    }
                }

                owner.bindOffer(offer);
                owner.updateEstimation();
                return;
            }
        }
    }

    @Override
    public Object apply(Object triple) {
        switch (kind) {
            case 5: {
                KeyedValue pair = (KeyedValue) triple;
                IncomingOfferPresenter controller = owner;
                Location estimationRoute = (Location) pair.key;
                RouteInfo routePair = (RouteInfo) pair.value;

                // The Maybe from stateSource is mapped by OptionalMapper(7), and an empty result
                // becomes Optional.empty(), so the Single always yields exactly one value.
                Maybe source = controller.stateSource.e();
                OptionalMapper optionalMapper = new OptionalMapper(7);
                Single optionalSingle = RxJavaPlugins.onAssembly(new MaybeMap(source, optionalMapper)).defaultIfEmpty(Optional.empty());
                // The handler receives the pair's location and route info, and its result then
                // passes through a kind-7 callback, which builds a ListState.
                MultiplexTaskHandler handler = new MultiplexTaskHandler(controller, estimationRoute, routePair);
                Single handledSingle = RxJavaPlugins.onAssembly(new SingleMap(optionalSingle, handler));
                OfferCallback listCallback = new OfferCallback(controller, 7);
                Single listSingle = RxJavaPlugins.onAssembly(new SingleMap(handledSingle, listCallback));
                OptionalMapper valueMapper = new OptionalMapper(6);
                // The ListState single is then turned into an Observable with OptionalMapper(6),
                // and each item is mapped by a TaskDispatcher bound to the same location.
                Observable values = RxJavaPlugins.onAssembly(new a_2(2, listSingle, valueMapper));
                TaskDispatcher dispatcher = new TaskDispatcher(estimationRoute, 21);

                return RxJavaPlugins.onAssembly(new ObservableMap(values, dispatcher));
            }
            default: {
                List list = (List) triple;
                IncomingOfferPresenter controller;

                // Bundles the owner's currency, the list and the offer's stops, each of the last
                // two as a one-item Observable.
                return new ListState((controller = owner).settings.currency, Observable.just(list), Observable.just(((Offer) controller.model).getStops()));
            }
        }
    }
}
