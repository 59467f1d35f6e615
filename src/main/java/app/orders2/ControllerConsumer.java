/*
 * Turns the values of the trip page's streams into changes of its controller, with each instance
 * serving the one role its kind fixes. accept, test and apply each handle only their own kinds and
 * throw for any other. Values land in the controller's fields, such as the pending confirmation,
 * unread flags, SOS phones, location, linked order and status handler. Most roles then end in a
 * call like updateOrder or updateUnreadIndicators so the page redraws. Moves of the order swap its
 * status handler, and trip events about the linked order set up its own cancellation flow.
 */
package app.orders2;

import app.model.Location;
import app.ui.command.OrderCommand;

import core.BaseEvent;

import domain.OrderStatus;

import filters.OrderFunctions;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;
import java.util.Map;

import model.Money;

import orders.Order;

import route.Route;

import status.StatusHandler;

import trip.TripEvent;

/**
 * The trip page controller's stream callbacks; kind picks the role:
 * 0/1 a confirmation answered (order/linked order), 2/4 a status request starts (progress shown),
 * 5 a chat message came for an order, 6 the SOS numbers changed, 7 a route is for the order's
 * current status, 8 the driver's location changed, 9 an order's status or point moved, 10 the map
 * drew a route, 11 a point on the map was tapped, 12 a trip event, 13 the order's unread flag,
 * 14 an order's unread count, 15 a result that is a view action, 16 an action goes to the page,
 * 17/18 the confirmations from the first on (order/linked order), 19 a view action.
 */
public final class ControllerConsumer implements Consumer<Object>, Predicate<Object>, Function<Object, ObservableSource<Object>> {
    public final DriverOnTheWayController controller;
    public final int kind;

    public ControllerConsumer(DriverOnTheWayController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        DriverOnTheWayController controller = this.controller;
        switch (kind) {
            case 0:
            case 1: {
                PendingState state = (PendingState) value;
                // The pending confirmation is cleared on either answer.
                controller.pendingState = null;
                if (state.confirmed) {
                    state.change.confirmed = true;
                    // The status change that runs follows state.linked, not the kind, so kinds 0
                    // and 1 act alike.
                    if (state.linked) {
                        controller.changeLinkedStatus(state.change);
                    } else {
                        controller.changeStatus(state.change);
                    }
                } else {
                    // A declined confirmation only re-enables the swipe, and the status is left as
                    // it was.
                    controller.setSwipeEnabled(true);
                }
                return;
            }
            case 2:
            case 4:
                controller.setProgress(true);
                return;
            case 5: {
                Money key = (Money) value;
                // Only the first order whose id matches the key is flagged, and the indicators are
                // redrawn even when neither order matches.
                if (matches(controller.order, key)) {
                    controller.hasUnreadMessages = true;
                } else if (matches(controller.linkedOrder, key)) {
                    controller.hasLinkedUnreadMessages = true;
                }
                controller.updateUnreadIndicators();
                return;
            }
            case 6: {
                List<String> phones = (List<String>) value;
                // The list is replaced, not merged, and an empty list hides the emergency action.
                controller.sosPhones.clear();
                controller.sosPhones.addAll(phones);
                controller.sendValue(OrderCommand.SHOW_EMERGENCY_ACTION, !phones.isEmpty());
                return;
            }
            case 8: {
                controller.currentLocation = (Location) value;
                StatusHandler handler = controller.statusHandler;
                // With no status handler, the location is only stored.
                if (handler != null) {
                    handler.onLocationChanged();
                }
                return;
            }
            case 9:
                onOrderMoved((Order) value);
                return;
            case 10:
                controller.routeInfoPresenter.show((List<Location>) value);
                return;
            case 11:
                // A tap that gives no Integer point index leaves the next point as it was.
                if (value instanceof Integer) {
                    controller.setNextPoint((Integer) value);
                }
                return;
            case 12:
                onTripEvent((TripEvent) value);
                return;
            case 13:
                controller.hasUnreadMessages = (Boolean) value;
                controller.updateUnreadIndicators();
                return;
            case 14: {
                Map.Entry<String, Integer> count = (Map.Entry<String, Integer>) value;
                // A missing or zero count reads as no unread messages. For example, an entry with
                // key "42" and value 3 sets the unread flag of the order whose id prints as 42.
                boolean unread = count.getValue() != null && count.getValue() > 0;
                if (matches(controller.order, count.getKey())) {
                    controller.hasUnreadMessages = unread;
                } else if (matches(controller.linkedOrder, count.getKey())) {
                    controller.hasLinkedUnreadMessages = unread;
                }
                controller.updateUnreadIndicators();
                return;
            }
            case 16:
                controller.logger.debug("action " + value);
                return;
            case 19:
                controller.onAction((BaseEvent) value);
                return;
            default:
                // Kinds meant for test or apply (7, 15, 17, 18) also end up here.
                throw new IllegalStateException("ControllerConsumer kind " + kind + " consumes nothing");
        }
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 7: {
                Route route = (Route) value;
                // A route without a status fits any status. A route with one passes only while the
                // order is in that status, so routes for a status the order has left are dropped.
                return route.status == null || route.status == controller.order.status();
            }
            case 15:
                // Results that are not view actions are filtered out.
                return value instanceof BaseEvent;
            default:
                throw new IllegalStateException("ControllerConsumer kind " + kind + " tests nothing");
        }
    }

    @Override
    public ObservableSource<Object> apply(Object first) {
        switch (kind) {
            case 17:
                // The subject replays the latest value, the first confirmation, then the later ones.
                return controller.actions.filter(new OrderFunctions<>(25));
            case 18:
                return controller.actions.filter(new OrderFunctions<>(26));
            default:
                throw new IllegalStateException("ControllerConsumer kind " + kind + " maps nothing");
        }
    }

    private static boolean matches(Order order, Object key) {
        // Without an order, its info or a key, nothing matches.
        if (order == null || order.getInfo() == null || key == null) {
            return false;
        }
        Money id = order.getInfo().id;
        // Money keys compare by equals, and any other key compares by its text against the id's
        // toString.
        return key instanceof Money ? key.equals(id) : id != null && key.toString().equals(id.toString());
    }

    /** The order or the linked order moved: a new status gets its handler, and the page redraws. */
    private void onOrderMoved(Order moved) {
        DriverOnTheWayController controller = this.controller;
        // This is an identity check: only the controller's own order instances count, and any
        // other order is ignored.
        if (moved == controller.order) {
            OrderStatus status = moved.status();
            // orderStatus is set only below, when a handler is made, so an unchanged status just
            // leads to a redraw.
            if (status != controller.orderStatus) {
                StatusHandler previous = controller.statusHandler;
                StatusHandler next = null;
                if (status == OrderStatus.STARTED) {
                    next = new StartedState(controller);
                } else if (status == OrderStatus.ARRIVED) {
                    next = new ArrivedState(controller);
                } else if (status == OrderStatus.TRANSFERRING) {
                    // The transferring handler is given the point index that the status belongs
                    // to.
                    next = new TransferringState(controller, moved.statusPointIndex());
                }
                // A status past the trip keeps the last handler until the page is replaced.
                if (next != null) {
                    if (previous != null) {
                        // The old handler is released before the new one takes over.
                        previous.release();
                    }
                    controller.orderStatus = status;
                    controller.statusHandler = next;
                }
            }
            // The page redraws on every move of the order, whether or not its status changed.
            controller.updateOrder();
        } else if (moved == controller.linkedOrder) {
            controller.updateOrder();
        }
    }

    private void onTripEvent(TripEvent event) {
        DriverOnTheWayController controller = this.controller;
        switch (event.type) {
            case LINKED_ORDER_ADDED:
                controller.linkedOrder = event.order;
                // The linked order gets its own cancellation flow. Its listener (kind 4) reports
                // back to this page, and its commands ask for the linked order's cancellation
                // reason and confirmation.
                controller.linkedCancellation = new cancel.CancellationFlow(controller, event.order,
                        new ControllerCallback(controller, 4, (byte) 0), OrderCommand.REQUEST_LINKED_CANCELLATION_REASON,
                        OrderCommand.REQUEST_CONFIRM_LINKED_CANCELLATION);
                controller.mapController.setLinkedOrder(event.order);
                controller.updateOrder();
                return;
            case LINKED_ORDER_CANCELLED:
                controller.sendValue(OrderCommand.NOTIFY_LINKED_ORDER_CANCELED, event.order);
                return;
            case LINKED_ORDER_DISPOSED:
                controller.sendValue(OrderCommand.NOTIFY_LINKED_ORDER_DISPOSED, event.order);
                return;
            case LINKED_CUSTOMER_CHARGED:
                controller.sendValue(OrderCommand.NOTIFY_LINKED_CUSTOMER_CHARGED, event.amount);
                return;
            // Any other trip event is ignored here.
            default:
        }
    }
}
