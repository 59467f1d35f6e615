/*
 * Reacts to values pushed from driver-side streams and turns each one into changes on a shared
 * LoginController: its offer, order and tracked-order collections, its flags, the driver map
 * markers, the heatmap layer and commands posted for the view. One class serves many streams; the
 * integer code fixed at construction picks the branch of accept, so an instance always handles one
 * kind of value and casts it to the type that branch expects. Most branches update controller
 * state first and then call one of the controller's refresh methods, so the refresh sees the new
 * state. Map actions received through MapActionListener go straight to the controller.
 */
package app.orders2;

import model.DriverProfile;
import model.DriverStatus;
import model.Fleet;
import model.HeatmapZone;
import domain.OrderStatus;
import model.PolygonRing;
import model.PromotionState;
import model.ReplyError;

import model.Amount;
import geo.GeoPoint;
import app.model.Location;
import model.Money;
import domain.Organization;

import analytics.Analytics;
import app.dispatch3.DriverSessionPresenter;
import app.pricing.RideStatusSets;
import app.screen.factory.ActivityLauncher;
import app.screen.factory.DeferredScreenSupplier;
import app.screen.factory.ScreenContext;
import app.ui.callbacks.HeatmapLayer;
import app.ui.callbacks.HeatmapPolygon;
import app.ui.callbacks.IconMarker;
import app.ui.callbacks.LayerCallback;
import app.ui.callbacks.MapAction;
import app.ui.callbacks.MapActionListener;
import app.ui.callbacks.MapMarker;
import app.ui.callbacks.QuadTree;
import app.ui.command.DriverMapCommand;
import app.ui.command.StateEvent;
import app.ui.command.TripleHolder;
import errors.RemoteFailureException;
import functions.Consumer2;
import geometry.GeoBounds;
import geometry.GeoCoordinate;
import ipc.RemoteProxy;
import map.MapManager;
import maps.OverlayHandle;
import mapsdelegate.OverlayDelegate;
import mapstyle.MapStyle;
import mapview.MarkerView;
import analytics.Analytics;
import orders.DriverLocation;
import orders.DriverStats;
import orders.Offer;
import orders.Order;
import io.reactivex.rxjava3.disposables.Disposable;
import results.ResultCallback;
import tiles.OverlayHolder;
import app.tuple.Pair2;
import util.Checks;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.Set;

/**
 * Routes events to the {@link LoginController}; {@link #code} selects the handler.
 */
public final class DriverEventHandler implements Consumer2, MapActionListener {
    // Selects which event this handler processes.
    public final int code;
    /**
     * Shared by every branch; accept reads and mutates its collections and fields directly, so all
     * changes land on this one controller.
     */
    public final LoginController controller;

    /**
     * Each stream using this consumer needs its own instance with the matching code; a code with
     * no case of its own, such as 13 or anything outside 0 to 28, falls to the default branch.
     */
    public DriverEventHandler(LoginController controller, int code) {
        this.code = code;
        this.controller = controller;
    }

    @Override
    public void dispatchAction(MapAction action) {
        // No code-specific handling here: every map action goes to the controller whatever the
        // code is.
        controller.handleAction(action);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object obtainedValue) {
        switch (code) {
            case 0:
                // Handle new offer: show it unless a dialog is already open
                Offer newOffer = (Offer) obtainedValue;
                // The offer is stored and the list refreshed even when no screen opens for it, so
                // an offer that arrives while a dialog is up, or that is inactive or expired,
                // still appears in the list.
                controller.offers.add(newOffer);
                controller.refreshOrders();
                // The offer screen opens only if all three hold: no dialog is open for this
                // controller, the offer is active, and it has not expired.
                if (controller.dialogTracker.findOpenDialog(controller) == null
                        && newOffer.isActive() && !newOffer.isExpired()) {
                    int incomingOfferId = Analytics.level;
                    Analytics.logEvent("Driver_IncomingOffer");
                    ScreenContext screenFactory = controller.screenContext;
                    // show() returns a Disposable, which is kept in the controller's disposables
                    // alongside its other subscriptions.
                    Disposable[] subscriptions = {screenFactory.create(controller, new DeferredScreenSupplier(screenFactory, newOffer, 1),
                            new ActivityLauncher(screenFactory, 16)).show()};
                    controller.disposables.addAll(subscriptions);
                }
                break;

            case 1:
                // Handle offer removal
                Offer removedOffer = (Offer) obtainedValue;
                controller.offers.remove(removedOffer);
                controller.refreshOrders();
                break;

            case 2:
                // Handle order status change
                Order changedOrder = (Order) obtainedValue;
                // Both variables read the same getStatus(), so the two completed-status checks
                // below test one value: an order in completedStatuses is stored by id, and any
                // other order goes through the cancellation branch and is removed by id.
                OrderStatus previousOrderStatus = changedOrder.getStatus();
                OrderStatus currentOrderStatus = changedOrder.getStatus();

                if (RideStatusSets.completedStatuses.contains(currentOrderStatus)) {
                    controller.trackedOrders.put(changedOrder.getKey().id, changedOrder);
                }

                // The order left the tracked statuses
                if (!RideStatusSets.completedStatuses.contains(previousOrderStatus)) {
                    // Identity comparison: only the exact instance held as currentOrder triggers
                    // the cancel notice and clearCurrentOrder.
                    if (changedOrder == controller.currentOrder) {
                        currentOrderStatus = changedOrder.getStatus();
                        // Dispatcher, decided-not-to-go and no-taxi cancellations show the
                        // cancelled notice with status, cost and fee; driver and no-passenger
                        // cancellations show a fee notice only when a fee exists; any other status
                        // clears the current order with no notice.
                        if (currentOrderStatus == OrderStatus.CANCELLED_BY_DISPATCHER ||
                                currentOrderStatus == OrderStatus.CANCELLED_DECIDED_NOT_TO_GO ||
                                currentOrderStatus == OrderStatus.CANCELLED_NO_TAXI) {
                            controller.postCommandValue(DriverMapCommand.SHOW_ORDER_CANCELLED,
                                    new TripleHolder(currentOrderStatus, changedOrder.getCost(), changedOrder.getCancellationFee()));
                        } else if (currentOrderStatus == OrderStatus.CANCELLED_BY_DRIVER ||
                                currentOrderStatus == OrderStatus.CANCELLED_NO_PASSENGER) {
                            Amount cancellationFee = changedOrder.getCancellationFee();
                            if (cancellationFee != null) {
                                controller.postCommandValue(DriverMapCommand.SHOW_CUSTOMER_CHARGED_CANCELLATION_FEE, cancellationFee);
                            }
                        }
                        controller.clearCurrentOrder();
                    }

                    // Runs for every order reaching this branch, whether or not it was the current
                    // order.
                    controller.trackedOrders.remove(changedOrder.getKey().id);
                }
                // Runs for every status change and before the preorder check, so a non-preorder
                // still refreshes order state but returns without the order-list refresh.
                controller.refreshOrderState();

                if (!changedOrder.isPreorder()) {
                    return;
                }
                // Only preorders reach here; one whose status is completed or cancelled leaves
                // pendingOrders before the list is refreshed.
                if (RideStatusSets.completedStatuses.contains(previousOrderStatus) ||
                        RideStatusSets.cancelledStatuses.contains(previousOrderStatus)) {
                    controller.pendingOrders.remove(changedOrder);
                }
                controller.refreshOrders();
                break;

            case 3:
                // Handle order withdrawal
                Order withdrawnOrder = (Order) obtainedValue;
                // The withdrawn order leaves both collections before the refresh, so the refreshed
                // list no longer shows it.
                controller.pendingOrders.remove(withdrawnOrder);
                controller.trackedOrders.remove(withdrawnOrder.getKey().id);
                controller.refreshOrders();
                if (withdrawnOrder == controller.currentOrder) {
                    // The disposed notice needs cancelTarget; when it is null the current order is
                    // still cleared, just without a notice.
                    if (withdrawnOrder.cancelTarget != null)
                        controller.postCommandValue(DriverMapCommand.SHOW_ORDER_DISPOSED, withdrawnOrder.cancelTarget);
                    controller.clearCurrentOrder();
                }
                break;

            case 4:
                // Handle time skew update
                Boolean timeSkewAction = (Boolean) obtainedValue;
                // The flag is stored first so that refreshOrderState reads the new value.
                controller.timeSkew = timeSkewAction;
                controller.refreshOrderState();
                break;

            case 5:
                // Handle cooldown information update
                Optional<?> cooldownInfo = (Optional<?>) obtainedValue;
                // An empty Optional posts null, so the view receives no cooldown value.
                controller.postCommandValue(DriverMapCommand.SET_COOLDOWN_INFO, cooldownInfo.orElse(null));
                break;

            case 6:
                // Handle driver location update: place, restyle or remove the driver's marker
                DriverLocation driverInfoWrapper = (DriverLocation) obtainedValue;
                // driverId keys the marker in mapManager.driverMarkers, so one marker per driver
                // id is reused across updates.
                final Money driverId = driverInfoWrapper.driverId;
                DriverStatus driverStatus = driverInfoWrapper.status;
                Location location = driverInfoWrapper.location;
                MapManager mapManager = controller.mapManager;
                // A marker is shown only when both status and location are present; if either is
                // null, the driver's marker is removed.
                if (driverStatus != null && location != null) {
                    MapMarker driverMarker = (MapMarker) mapManager.driverMarkers.get(driverId);
                    // ONLINE gets the online icon; every other status uses the busy icon.
                    final String iconName = (driverStatus == DriverStatus.ONLINE) ? "DRIVER_LOCATION_ONLINE" : "DRIVER_LOCATION_BUSY";
                    if (driverMarker == null) {
                        driverMarker = new IconMarker(
                                iconName,
                                location,
                                mapManager.markerContext);

                        mapManager.add(driverMarker);
                        mapManager.driverMarkers.put(driverId, driverMarker);
                    } else {
                        MapStyle iconPair = new MapStyle(iconName, null);
                        MapStyle markerIconPair = driverMarker.style;
                        // The style is replaced only when it differs, so repeated updates with the
                        // same status skip restyling.
                        if (markerIconPair == null || !markerIconPair.equals(iconPair)) {
                            driverMarker.style = iconPair;
                            MarkerView marker = driverMarker.view;
                            if (marker != null) {
                                // The view is invalidated only when its own style differs; a
                                // marker without a view just gets the new style and moves.
                                if (!iconPair.equals((MapStyle) marker.style)) {
                                    marker.style = iconPair;
                                    marker.invalidate();
                                }
                            }
                        }
                        // Existing markers move on every update; a new marker gets its location
                        // through the constructor instead.
                        driverMarker.setLocation(location);
                    }
                    // Visibility is set on both new and reused markers.
                    driverMarker.setVisible(true);
                } else {
                    MapMarker removedMarker = (MapMarker) mapManager.driverMarkers.remove(driverId);
                    // The map removal happens only when a marker existed for that id.
                    if (removedMarker != null) removedMarker.remove();
                }
                break;

            case 7:
                // Handle initial offers and orders
                Pair2 dataPair = (Pair2) obtainedValue;
                // first holds the offers and second the orders; both casts are unchecked.
                Collection<Offer> offers = (Collection<Offer>) dataPair.first;
                Collection<Order> orders = (Collection<Order>) dataPair.second;

                // Each order is checked against two sets independently: a search or assigned
                // status puts it in pendingOrders, a completed status stores it by id in
                // trackedOrders, and a status in neither is ignored.
                for (Order order : orders) {
                    if (RideStatusSets.searchOrAssignedStatuses.contains(order.getStatus()))
                        controller.pendingOrders.add(order);
                    if (RideStatusSets.completedStatuses.contains(order.getStatus())) {
                        controller.trackedOrders.put(order.getKey().id, order);
                    }
                }
                controller.offers.addAll(offers);
                // Both refreshes run once, after the whole batch, rather than per item.
                controller.refreshOrders();
                controller.refreshOrderState();
                break;

            case 8:
                // Show the location idle notice
                Boolean timeSkewChanged = (Boolean) obtainedValue;
                // The Boolean is not read; posting the notice is all this branch does.
                controller.postCommand(DriverMapCommand.SHOW_LOCATION_IDLE);
                break;

            case 9:
                // Show updated driver stats
                DriverStats driverStats = (DriverStats) obtainedValue;
                controller.postCommandValue(DriverMapCommand.UPDATE_DRIVER_STATS, driverStats);
                break;

            case 10:
                // Handle driver online state
                Boolean isOnline = (Boolean) obtainedValue;
                controller.postCommandValue(DriverMapCommand.SET_DRIVER_ONLINE_STATE, isOnline);
                break;

            case 11:
                // Request push notifications
                Boolean pushSupported = (Boolean) obtainedValue;
                controller.appComponent.services.pushService.get();
                // The posted value is always TRUE, whatever Boolean arrived.
                controller.postCommandValue(DriverMapCommand.REQUEST_PUSH_NOTIFICATIONS, Boolean.TRUE);
                break;

            case 12:
                // Handle hide driver online state action
                Boolean hideDriverOnlineStateActionValue = (Boolean) obtainedValue;
                // Stored before refreshOnlineState so the refresh sees it.
                controller.hideOnlineState = hideDriverOnlineStateActionValue;
                controller.refreshOnlineState();
                break;


            case 14:
                // Handle priority messages
                Collection<?> priorityMessages = (Collection<?>) obtainedValue;
                controller.postCommandValue(DriverMapCommand.SHOW_PRIORITY_MESSAGES, priorityMessages);
                break;

            case 15:
                // Handle a screen result
                ResultCallback getTopicResultCallback = (ResultCallback) obtainedValue;
                // The callback is not passed on; handleScreenResult takes no arguments.
                controller.handleScreenResult();
                break;

            case 16:
                // Refresh channels and SOS phones from the session
                ResultCallback result = (ResultCallback) obtainedValue;

                final DriverSessionPresenter data = DriverSessionPresenter.current();

                DriverProfile brand = (DriverProfile) data.driverProfile;

                // Offer the "no channels" dialog unless it was already shown
                Boolean dialogShownFlag = (Boolean) data.flags.get("thereAreNotChannelsDialogShownFlag");
                // A missing flag counts as not shown: no entry gives FALSE and
                // showNoChannelsDialog(true), while a stored TRUE gives
                // showNoChannelsDialog(false).
                controller.showNoChannelsDialog(!(dialogShownFlag != null ? dialogShownFlag : Boolean.FALSE));

                controller.refreshMenu();

                // Set channels

                ArrayList channels = brand.channels;
                // The channel list from the current driver profile replaces the adapter's items.
                controller.channelsAdapter.setItems(channels);

                // Set phones

                ArrayList<String> phones = controller.sosPhones;
                // Cleared first so the list is rebuilt on every call instead of accumulating
                // numbers from earlier sessions.
                phones.clear();

                DriverSessionPresenter data2 = DriverSessionPresenter.current();

                DriverProfile brand2 = (DriverProfile) data2.driverProfile;

                // Blank numbers are skipped, and the order is the driver's SOS phone, then the
                // fleet phone; with a blank sosPhone and a set fleet phone the list has one entry
                // and SOS is shown, while with both blank the list is empty and SOS is hidden.
                if (Checks.isNotBlank(brand2.sosPhone)) phones.add(brand2.sosPhone);

                Organization owner = (Fleet) brand2.fleet;

                if (Checks.isNotBlank(owner.phone)) phones.add(owner.phone);
                // The trip page offers the same numbers (its settings, ConfigRepository).
                config.ConfigRepository.shared().settings.driverSettings.set(new config.ConfigRepository.DriverSettings(phones));

                boolean visible = !phones.isEmpty();

                controller.postCommandValue(DriverMapCommand.SET_SOS_VISIBLE, visible);

                // The side menu and header refresh last, after channels and phones are in place.
                controller.refreshSideMenu();
                controller.refreshHeader();
                break;

            case 17:
                // Handle future order update
                Order futureOrder = (Order) obtainedValue;
                OrderStatus futureOrderStatus = futureOrder.getStatus();

                // Only statuses in assignedStatuses are handled; a future order in any other
                // status is ignored entirely.
                if (RideStatusSets.assignedStatuses.contains(futureOrderStatus)) {
                    controller.pendingOrders.add(futureOrder);
                    controller.refreshOrders();

                    // futureNoticeShown makes the notice appear once per order object.
                    if (!futureOrder.futureNoticeShown) {
                        if (controller.getActiveView() != null) {
                            controller.postCommand(DriverMapCommand.SHOW_FUTURE_ORDER_CREATED);
                            // Set only after the notice is posted; when no view is active the flag
                            // stays false and the controller keeps the order and a pending flag so
                            // the notice can follow once a view exists.
                            futureOrder.futureNoticeShown = true;
                        } else {
                            // Shown later, once a view is available
                            controller.futureOrderNoticePending = true;
                            controller.pendingFutureOrder = futureOrder;
                        }
                    }
                }
                break;
            case 18:
                // Handle promotion state update
                PromotionState LoginpromotionState = (PromotionState) obtainedValue;
                // A null state counts as inactive.
                boolean LoginpromotionStateActive = LoginpromotionState != null && LoginpromotionState.active;
                controller.promotionActive = LoginpromotionStateActive;
                controller.refreshOnlineState();
                break;

            case 19:
                // Handle driver balance
                Amount balance = controller.balance = (Amount) ((Optional) obtainedValue).orElse(null);
                controller.postCommandValue(DriverMapCommand.SHOW_BALANCE, balance);
                controller.refreshMenu();
                break;

            case 20:
                // Handle driver status update
                DriverStatus driverStatusUpdate = (DriverStatus) obtainedValue;
                controller.driverStatus = driverStatusUpdate;
                // Hidden only for BUSY_AVAILABLE_FOR_JOB with a current order: that status with no
                // current order gives true, and ONLINE with an order also gives true.
                boolean isVisible = driverStatusUpdate != DriverStatus.BUSY_AVAILABLE_FOR_JOB
                        || controller.currentOrder == null;
                controller.postCommandValue(DriverMapCommand.SET_DRIVER_ONLINE_STATE_VISIBLE,
                        isVisible);
                break;


            case 21:
                // Handle heatmap data: drop the old layer and build a new one
                List<HeatmapZone> zoneList = (List<HeatmapZone>) obtainedValue;
                // The old layer is torn down before its replacement: its index is emptied, its
                // overlay released, its remove callback run, and it is detached.
                HeatmapLayer oldLayer = controller.heatmap;
                if (oldLayer != null) {
                    QuadTree oldIndex = oldLayer.index;
                    if (oldIndex != null) {
                        oldIndex.children = null;
                        Set oldItems = oldIndex.items;
                        if (oldItems != null) {
                            oldItems.clear();
                        }
                    }
                    OverlayHolder overlayHolder = oldLayer.overlay;
                    if (overlayHolder != null) {
                        OverlayHandle overlayHandle = (OverlayHandle) overlayHolder.overlay;
                        if (overlayHandle != null) {
                            // The transaction on the overlay's delegate may throw RemoteException,
                            // which is rethrown wrapped in the unchecked RemoteFailureException.
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                RemoteProxy delegate = (OverlayDelegate) overlayHandle.delegate;
                                delegate.transact(delegate.obtainParcel(), 1);
                            } catch (RemoteException e) {
                                throw new RemoteFailureException(7, e);
                            }
                        }
                        // The overlay reference is cleared whether or not a handle was present.
                        overlayHolder.overlay = null;
                    }
                    LayerCallback removeCallback = oldLayer.removeCallback;
                    if (removeCallback != null) {
                        removeCallback.accept(oldLayer);
                        // The callback runs once and is then cleared, so it cannot fire again for
                        // this layer.
                        oldLayer.removeCallback = null;
                    }
                    oldLayer.attachTo(null);
                }
                // The new layer is enabled even for a null or empty list; it then has no index and
                // no bounds but is still installed below.
                HeatmapLayer zoneManager = new HeatmapLayer();
                zoneManager.enabled = true;
                if (Checks.isNotEmpty(zoneList)) {
                    LinkedList<HeatmapPolygon> polygons = new LinkedList<>();
                    for (HeatmapZone zone : (List<HeatmapZone>) Checks.orEmpty(zoneList)) {
                        // Prepare outer ring and widen the layer bounds
                        ArrayList<GeoPoint> coords = zone.outline.points;
                        LinkedList<GeoCoordinate> outerRing = new LinkedList<>();
                        for (GeoPoint point : (List<GeoPoint>) Checks.orEmpty(coords)) {
                            GeoCoordinate geo = android.support.v4.media.session.b_2.t(point);
                            // Null bounds mean the first point sets all four limits; outline
                            // points (10, 20) and (12, 18) give latitude 10 to 12 and longitude 18
                            // to 20. Hole points do not widen the bounds.
                            if (zoneManager.minLatitude == null || geo.latitude < zoneManager.minLatitude) {
                                zoneManager.minLatitude = geo.latitude;
                            }
                            if (zoneManager.maxLatitude == null || geo.latitude > zoneManager.maxLatitude) {
                                zoneManager.maxLatitude = geo.latitude;
                            }
                            if (zoneManager.minLongitude == null || geo.longitude < zoneManager.minLongitude) {
                                zoneManager.minLongitude = geo.longitude;
                            }
                            if (zoneManager.maxLongitude == null || geo.longitude > zoneManager.maxLongitude) {
                                zoneManager.maxLongitude = geo.longitude;
                            }
                            outerRing.add(geo);
                        }
                        // Prepare holes
                        ArrayList<PolygonRing> outerRings = zone.holes;
                        LinkedList<List<GeoCoordinate>> holes = new LinkedList<>();
                        for (PolygonRing ring : (List<PolygonRing>) Checks.orEmpty(outerRings)) {
                            LinkedList<GeoCoordinate> hole = new LinkedList<>();
                            for (GeoPoint point : (List<GeoPoint>) Checks.orEmpty(ring.points)) {
                                hole.add(android.support.v4.media.session.b_2.t(point));
                            }
                            holes.add(hole);
                        }
                        // Prepare style
                        HashMap<String, Object> params = new HashMap<>();
                        // Intensity maps to a style level by its int value: exactly 10 gives 1, 11
                        // to 20 gives 2, 21 to 30 gives 3, 31 to 40 gives 4, above 40 gives 5, and
                        // below 10 leaves no level entry; an intensity of 25 gives level 3.
                        if (zone.intensity.intValue() == 10) {
                            params.put("level", "1");
                        } else if (zone.intensity.intValue() > 10 &&
                                zone.intensity.intValue() <= 20) {
                            params.put("level", "2");
                        } else if (zone.intensity.intValue() > 20 &&
                                zone.intensity.intValue() <= 30) {
                            params.put("level", "3");
                        } else if (zone.intensity.intValue() > 30 &&
                                zone.intensity.intValue() <= 40) {
                            params.put("level", "4");
                        } else if (zone.intensity.intValue() > 40) {
                            params.put("level", "5");
                        }
                        MapStyle style = new MapStyle("HEATMAP_POLYGON_STYLE_8_RESOLUTION",
                                params);
                        polygons.add(new HeatmapPolygon(style,
                                outerRing, holes));
                    }
                    // The bounds span every outer-ring point of every zone, and they root the
                    // quadtree index.
                    final GeoBounds bounds =
                            new GeoBounds(zoneManager.minLatitude, zoneManager.maxLatitude, zoneManager.minLongitude, zoneManager.maxLongitude);
                    zoneManager.index = new QuadTree(bounds, 0);
                    for (HeatmapPolygon polygon : polygons) {
                        QuadTree index = zoneManager.index;
                        // A polygon whose bounds do not intersect the root bounds is not inserted
                        // into the index.
                        if (index.bounds.intersects(polygon.bounds)) {
                            index.insert(polygon);
                        }
                    }
                }
                // The new layer replaces the controller's reference and is added to the map before
                // the heatmap control is switched on.
                controller.heatmap = zoneManager;

                controller.mapManager.add(controller.heatmap);
                controller.postEvent(new StateEvent(DriverMapCommand.SET_HEATMAP_CONTROL_VALUE, Boolean.TRUE));
                break;

            case 22:
                // Handle heat map loading error
                Throwable error = (Throwable) obtainedValue;
                // A load failure is logged and the heatmap control is switched off.
                controller.logger.error("Error on heat map loading.", error);
                controller.postEvent(new StateEvent(DriverMapCommand.SET_HEATMAP_CONTROL_VALUE, Boolean.FALSE));
                break;

            case 23:
                // Handle heat map loading state
                Boolean isLoadingHeatMap =
                        (Boolean) obtainedValue;
                // Progress follows the loading flag, and the control is disabled while loading and
                // re-enabled when loading ends.
                controller.postEvent(new StateEvent(DriverMapCommand.SHOW_PROGRESS, isLoadingHeatMap));
                controller.postEvent(new StateEvent(DriverMapCommand.ENABLE_HEATMAP_CONTROL, !isLoadingHeatMap));
                break;


            case 24:
                // Handle drivers control loading state
                Boolean isDriverLoading =
                        (Boolean) obtainedValue;
                controller.postEvent(new StateEvent(DriverMapCommand.SHOW_PROGRESS, isDriverLoading));
                // Codes 24 and 26 do the same thing for the drivers control.
                controller.postEvent(new StateEvent(DriverMapCommand.ENABLE_DRIVERS_CONTROL, !isDriverLoading));
                break;

            case 25:
                // Handle drivers control value
                Boolean driverRequestedValue =
                        (Boolean) obtainedValue;
                // Codes 25 and 27 do the same thing, setting the drivers control value.
                controller.postEvent(new StateEvent(DriverMapCommand.SET_DRIVERS_CONTROL_VALUE, driverRequestedValue));
                break;

            case 26:
                // Handle drivers control loading state
                Boolean isDriverLoading2 =
                        (Boolean) obtainedValue;
                controller.postEvent(new StateEvent(DriverMapCommand.SHOW_PROGRESS, isDriverLoading2));
                controller.postEvent(new StateEvent(DriverMapCommand.ENABLE_DRIVERS_CONTROL, !isDriverLoading2));
                break;

            case 27:
                // Handle drivers control value
                Boolean driverRequestedValue2 =
                        (Boolean) obtainedValue;
                controller.postEvent(new StateEvent(DriverMapCommand.SET_DRIVERS_CONTROL_VALUE, driverRequestedValue2));
                break;

            case 28:
                // Handle set on-off switch loading state
                Disposable subscription =
                        (Disposable) obtainedValue;
                // The online switch is disabled and progress shown while the switch request runs.
                controller.postCommandValue(DriverMapCommand.SET_DRIVER_ONLINE_STATE_ENABLED, Boolean.FALSE);
                controller.postCommandValue(DriverMapCommand.SHOW_PROGRESS, Boolean.TRUE);
                break;

            default:
                // Handle not-enough-credit event
                ReplyError
                        event =
                        (ReplyError) obtainedValue;
                // Any other ReplyError value, and null, produce no command.
                if (event == ReplyError.NOT_ENOUGH_CREDIT) {
                    controller.postCommand(DriverMapCommand.SHOW_NOT_ENOUGH_CREDIT);
                }

                break;
        }
    }
}
