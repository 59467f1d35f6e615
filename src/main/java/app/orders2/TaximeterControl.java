/*
 * Shows the taximeter panel of an active order: a fare label, a price label, an action button and
 * a timer. start subscribes once to five streams from the session presenter, each handled by a
 * TaximeterObserver, and keeps the subscriptions in one CompositeDisposable. refreshState resets
 * or reconfigures the timer from the order's status. For the transferring status,
 * refreshActiveOrder computes the fare from the order's route snapshot and a leg rate kept across
 * calls. showFare and showOrderInfo write the results into the view bindings.
 */
package app.orders2;

import domain.FareResult;
import domain.Leg;
import domain.OrderStatus;
import app.protocol.PayloadInfo;
import domain.RouteSnapshot;
import orders.StatusChange;
import app.ride.Tariff;
import domain.TariffPhase;
import domain.ToggleState;
import events.Refresher;
import formatting.CurrencyFormatter;
import app.logging.Logger;
import model.Amount;
import app.model.Location;
import model.PaymentMethod;
import model.Rate;
import model.Stop;
import presenter.TimerDisplay;
import orders.Order;
import app.pricing.PriceCalculator;
import app.pricing.RideStatusSets;
import app.dispatch3.DriverSessionPresenter;
import severity.Severity;
import sync.TimeSyncer;
import app.task.MultiplexTaskHandler;
import threading.UiHandler;
import timer.TimerBase;
import util.GeoUtils;
import util.Utils;
import views.CropController;
import binding.IconBinding;
import widgets.PanelBinding;
import binding.TextBinding2;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class TaximeterControl {
    public final Logger log = Logger.forClass(TaximeterControl.class);
    /**
     * Holds every stream subscription made in start.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Refresher eventListener = new Refresher(this, 5);
    public final CropController view;
    public final DriverSessionPresenter stateHub;
    public final DriverOnTheWayController host;
    public final UiHandler handler;
    public final Order rideManager;
    /**
     * Set once by start. While it is false, refreshState only resets the timer instead of driving
     * it from the status.
     */
    public boolean started;
    /**
     * Passed to showOrderInfo as isEnabled; when false, the price shows with error severity and
     * the action button appears.
     */
    public boolean notesEnabled;
    public final TimerDisplay displayer;
    /**
     * Last known position. refreshState measures from it to the current stop and passes null when
     * it is unset.
     */
    public Location lastLocation;
    /**
     * Used for the fare only when the order gives no leg rate; it is never copied into cachedLeg.
     */
    public Rate fallbackLeg;
    /**
     * First non-null leg rate found by refreshActiveOrder; once set, later calls reuse it instead
     * of reading the order.
     */
    public Rate cachedLeg;

    public TaximeterControl(CropController view, DriverSessionPresenter stateHub, DriverOnTheWayController host, UiHandler scheduler, Order rideManager) {
        this.view = view;
        this.stateHub = stateHub;
        this.host = host;
        this.handler = scheduler;
        this.rideManager = rideManager;
        this.displayer = new TimerDisplay(this, scheduler, stateHub.routeService, 3);
        PanelBinding panel = (PanelBinding) view.panel;
        panel.action.callback = new MultiplexTaskHandler(13, this, view);
        TextBinding2 actionButton = (TextBinding2) view.actionButton;
        // Stays hidden until showOrderInfo is called with isEnabled false.
        actionButton.setVisible(false);
        actionButton.setText(host.appContext.context.getString(com.lanviren.taxi.driver.R.string.taximeter_action));
    }

    public final void start() {
        // Repeated calls skip this block, so the streams are never subscribed twice.
        if (!this.started) {
            this.started = true;
            // Runs after started is set, so the timer is driven from the status instead of only
            // being reset.
            this.refreshState();
            DriverSessionPresenter stateHub = this.stateHub;
            Observable locationUpdates = stateHub.locationUpdates();
            TaximeterObserver locationObserver = new TaximeterObserver(this, 0);
            // With ON_ERROR_MISSING a stream error is not handled here; RxJava passes it to its
            // global error handler.
            Consumer onError = Functions.ON_ERROR_MISSING;
            LambdaObserver locationSubscription = new LambdaObserver(locationObserver, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            locationUpdates.subscribe(locationSubscription);
            TaximeterObserver orderObserver = new TaximeterObserver(this, 1);
            Observable orderUpdates = stateHub.orderUpdates;
            LambdaObserver orderSubscription = new LambdaObserver(orderObserver, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            orderUpdates.subscribe(orderSubscription);
            TaximeterObserver tickObserver = new TaximeterObserver(this, 2);
            Observable clockTicks = stateHub.clockTicks;
            LambdaObserver tickSubscription = new LambdaObserver(tickObserver, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            clockTicks.subscribe(tickSubscription);
            TaximeterObserver routeObserver = new TaximeterObserver(this, 3);
            Observable routeUpdates = stateHub.routeUpdates;
            LambdaObserver routeSubscription = new LambdaObserver(routeObserver, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            routeUpdates.subscribe(routeSubscription);
            Observable positions = (BehaviorSubject) stateHub.positionTracker.positions;
            TaximeterObserver positionObserver = new TaximeterObserver(this, 4);
            LambdaObserver positionSubscription = new LambdaObserver(positionObserver, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            positions.subscribe(positionSubscription);
            Disposable[] subscriptions = {locationSubscription, orderSubscription, tickSubscription, routeSubscription, positionSubscription};
            // Keeping all five in one container lets a single dispose end every stream.
            this.disposables.addAll(subscriptions);
        }
    }

    public final void refreshState() {
        TimerBase timer = this.displayer;
        // The block runs only for an active host and a status that is neither final nor assigned.
        if (this.host.isActive()) {
            Order order = this.rideManager;
            OrderStatus status = order.getStatus();
            if (RideStatusSets.nonFinalStatuses.contains(status) && !RideStatusSets.assignedStatuses.contains(status)) {
                // Before start, the timer is only cancelled and rescheduled, and no labels are
                // updated.
                if (!this.started) {
                    timer.cancel();
                    timer.reschedule();
                    return;
                }

                status = order.getStatus();
                switch (status) {
                    case STARTED:
                        // A started order runs the timer from its own timer value.
                        timer.start(order.timerValue(), null);
                        break;
                    case ARRIVED: {
                        StatusChange arrivedTime = order.findStatusChange(OrderStatus.ARRIVED, false);
                        Long deadline;
                        if (arrivedTime != null) {
                            long serverMillis = arrivedTime.time;
                            TimeSyncer timeSyncer = order.timeSyncer;
                            long clientMillis;
                            // server timestamp converted to the local clock
                            synchronized (timeSyncer) {
                                // Throws while sync requests outnumber completed ones, instead of
                                // converting with the current offset.
                                if (timeSyncer.pending > timeSyncer.ready) {
                                    throw new RuntimeException("TimeSyncer is not initialized");
                                }
                                // Subtracting the offset maps server time to local time: a server
                                // time of 1,000,000 ms with an offset of 2,000 ms gives 998,000
                                // ms.
                                clientMillis = serverMillis - timeSyncer.offset();
                            }
                            deadline = clientMillis;
                        } else {
                            deadline = null;
                        }

                        // Stops the running tick before the timer is reconfigured, so no old tick
                        // fires with the new settings.
                        if (timer.running) {
                            TickTask tickTask = timer.tickTask;
                            timer.handler.removeCallbacks(tickTask);
                            timer.running = false;
                        }
                        timer.startTime = null;
                        timer.phase = 3;
                        // This is null when the order has no arrived status change, which leaves
                        // the timer without a deadline.
                        timer.deadlineMillis = deadline;
                        timer.reschedule();
                        break;
                    }
                    // Takes the same steps as the arrived case, keyed on the time of the
                    // transferring status change.
                    case TRANSFERRING: {
                        StatusChange transferTime = order.findStatusChange(OrderStatus.TRANSFERRING, false);
                        Long deadline;
                        if (transferTime != null) {
                            long serverMillis = transferTime.time;
                            TimeSyncer timeSyncer = order.timeSyncer;
                            long clientMillis;
                            synchronized (timeSyncer) {
                                if (timeSyncer.pending > timeSyncer.ready) {
                                    throw new RuntimeException("TimeSyncer is not initialized");
                                }
                                clientMillis = serverMillis - timeSyncer.offset();
                            }
                            deadline = clientMillis;
                        } else {
                            deadline = null;
                        }

                        if (timer.running) {
                            TickTask tickTask = timer.tickTask;
                            timer.handler.removeCallbacks(tickTask);
                            timer.running = false;
                        }
                        timer.startTime = null;
                        timer.phase = 3;
                        timer.deadlineMillis = deadline;
                        timer.reschedule();
                        break;
                    }
                    // Any other status cancels the timer and reschedules it.
                    default:
                        timer.cancel();
                        timer.reschedule();
                }

                // For started or arrived orders, the labels are filled here and the method returns
                // without computing the transferring fare.
                if (RideStatusSets.startedOrArrivedStatuses.contains(status)) {
                    Stop currentStop = order.currentStop();
                    Location destination = currentStop != null ? currentStop.location : null;
                    Location last = this.lastLocation;
                    // The fare label gets the distance in meters from the last position to the
                    // current stop, or null when either is unknown.
                    this.showFare(last != null && destination != null ? Float.valueOf(GeoUtils.distanceMeters(last, destination)) : null);
                    Tariff tariff = order.getDetails().tariff;
                    boolean isAutoPrice = order.getSettings().autoPrice;
                    boolean isFinished = tariff.mode == TariffPhase.AFTER_FINISHED;
                    Amount nextOverLegPrice = null;
                    // A leg price is shown only without auto price and before the tariff's
                    // after-finished phase; otherwise the amount stays null.
                    if (!isAutoPrice && !isFinished) {
                        Leg leg = order.getDetails().leg;
                        if (leg != null && leg.hasPrice) {
                            nextOverLegPrice = leg.amount;
                        }
                    }

                    boolean showAutoPrice = isAutoPrice && !isFinished;
                    // Charges are applied as for cash payment. With auto price, the auto price
                    // text replaces the amount.
                    this.showOrderInfo(nextOverLegPrice != null ? PriceCalculator.applyAllCharges(tariff, nextOverLegPrice, PaymentMethod.CASH) : nextOverLegPrice, showAutoPrice, this.notesEnabled);
                    return;
                }
                if (status == OrderStatus.TRANSFERRING) {
                    this.refreshActiveOrder(order);
                }
                return;
            }
        }

        // Every path that did not return above ends here with the timer cancelled and rescheduled.
        timer.cancel();
        timer.reschedule();
    }

    /**
     * Computes the fare from the order's route snapshot and a leg rate, then shows both labels. A
     * null order passes a null fare and a null amount, with auto price off.
     */
    public final void refreshActiveOrder(Order activeOrder) {
        Float fare = null;
        Amount amount = null;
        boolean isAutoPrice = false;
        Amount chargedAmount;
        if (activeOrder != null) {
            Tariff tariff = activeOrder.getDetails().tariff;
            // The first call that finds a payload route stores its snapshot, and later calls reuse
            // that snapshot.
            if (activeOrder.routeCache == null) {
                RouteSnapshot payloadRoute = ((PayloadInfo) activeOrder.payload).route;
                if (payloadRoute != null) {
                    activeOrder.routeCache = payloadRoute.snapshot();
                }
            }

            RouteSnapshot route = activeOrder.routeCache;
            Amount fareAmount;
            if (route != null) {
                Rate leg = this.cachedLeg;
                // Lookup order: the first toggle's price rate when toggles exist, else the leg
                // amount's rate, else null.
                if (leg == null) {
                    Leg legInfo = activeOrder.getDetails().leg;
                    if (legInfo != null) {
                        if (Utils.hasItems(legInfo.toggles)) {
                            leg = ((ToggleState) legInfo.toggles.get(0)).price.rate;
                        } else {
                            Amount legAmount = legInfo.amount;
                            if (legAmount != null) {
                                leg = legAmount.rate;
                            } else {
                                leg = null;
                            }
                        }
                    } else {
                        leg = null;
                    }

                    if (leg != null) {
                        this.cachedLeg = leg;
                    } else {
                        // The fallback serves this call only, so a rate that appears in the order
                        // later can still be cached.
                        leg = this.fallbackLeg;
                    }
                }

                FareResult result = activeOrder.calculateFare(tariff, route, leg);
                fare = (float) result.fare;
                fareAmount = result.amount;
            } else {
                String message = "TaximeterControl: taximeter == null. activeOrder: " + activeOrder;
                this.log.error(message);
                fareAmount = null;
                fare = null;
            }

            isAutoPrice = activeOrder.getSettings().autoPrice;
            boolean isFinished = tariff.mode == TariffPhase.AFTER_FINISHED;
            // The amount is shown only without auto price and before the after-finished phase, the
            // same rule refreshState uses for the leg price.
            if (!isAutoPrice && !isFinished) {
                amount = fareAmount;
            }
            // Charges are applied only to a non-null amount, again as for cash payment.
            chargedAmount = amount != null ? PriceCalculator.applyAllCharges(tariff, amount, PaymentMethod.CASH) : amount;
        } else {
            chargedAmount = null;
        }

        this.showFare(fare);
        this.showOrderInfo(chargedAmount, isAutoPrice, this.notesEnabled);
    }

    /**
     * Formats the value with the ride's display currency; a null value is passed to the label as
     * null text.
     */
    public final void showFare(Float distance) {
        CurrencyFormatter formatter = this.stateHub.sessionLifecycle;
        ((TextBinding2) this.view.fareLabel).setText(distance != null ? formatter.forCurrency(this.rideManager.getDetails().displayCurrency).format(distance.floatValue(), false) : null);
    }

    public final void showOrderInfo(Amount amount, boolean showPrice, boolean isEnabled) {
        DriverOnTheWayController host = this.host;
        String text;
        // With showPrice set, the fixed auto price text is shown and amount is ignored.
        if (showPrice) {
            text = host.appContext.context.getString(com.lanviren.taxi.driver.R.string.taximeter_auto_price);
        } else {
            text = host.appContext.amountFormatter().format(amount);
        }

        CropController view = this.view;
        ((IconBinding) view.priceLabel).setText(text);
        IconBinding priceLabel = (IconBinding) view.priceLabel;
        // The label is hidden when the text is empty.
        priceLabel.setVisible(Utils.hasText(text));
        // When isEnabled is false, the price is marked as an error and the action button below is
        // shown.
        priceLabel.setSeverity(isEnabled ? Severity.NORMAL : Severity.ERROR);
        ((TextBinding2) view.actionButton).setVisible(!isEnabled);
    }
}
