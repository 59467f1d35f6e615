package app.task;

import app.dispatch3.DriverSessionPresenter;
import app.model.Location;
import model.RouteInfo;
import route.RouteResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import app.cache.ThrottleCache;
import app.memory.BoundedCache;
import app.orders2.BaseScreen;
import app.platform.GeocodingSource;
import app.ui.command.BalanceCommand;

import io.reactivex.rxjava3.functions.Consumer;

import model.DriverProfile;

import screen.Screen;

/**
 * Callbacks of several screens, picked by kind:
 * <ul>
 * <li>11 (BaseScreen, DriverSessionPresenter): on each profile update the screen takes the
 * session's current driver profile.</li>
 * <li>12 (PaymentPresenter, its top-up): the payout of the top-up has finished (the stream it
 * watches passes only paid or rejected payouts of that top-up), so the processing dialog shown for
 * it is hidden.</li>
 * <li>13 (TaximeterControl, its view): the taximeter's action turns the meter on.</li>
 * <li>26 (GeocodingSource over an AddressSource, the point looked up): the address found for the
 * point is kept in the source's 50-entry cache, keyed by the point.</li>
 * </ul>
 */
public final class MultiplexTaskHandler implements Consumer, io.reactivex.rxjava3.functions.Function {

    public final int kind;
    public final Object first;
    public final Object second;

    public MultiplexTaskHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** The screen kind 5 maps for (the offer presenter); null for the other kinds. */
    public Object owner;

    /**
     * Kind 5 (driver.offer.OfferCallback kind 5): maps the offer's estimation state to its route's
     * legs; first is the estimate's origin, second the dropoff it runs to (null when none).
     */
    public MultiplexTaskHandler(Object owner, Location origin, RouteInfo dropoff) {
        this(5, origin, dropoff);
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 11: {
                // The update itself is only a signal; the profile is read from the session.
                BaseScreen screen = (BaseScreen) first;
                DriverSessionPresenter presenter = (DriverSessionPresenter) second;
                screen.appSession = (DriverProfile) presenter.driverProfile;
                return;
            }
            case 26: {
                ThrottleCache cache = ((BoundedCache) ((GeocodingSource) first).cache).map;
                synchronized (cache) {
                    cache.put(second, value);
                }
                return;
            }
            case 12:
                ((Screen) first).sendCommand(BalanceCommand.HIDE_PAYMENT_PROCESSING_DIALOG);
                return;
            case 13: {
                // The taximeter's action, shown while the meter is off: the meter goes on (its price is
                // no longer marked, the action hides) and is drawn again.
                app.orders2.TaximeterControl control = (app.orders2.TaximeterControl) first;
                control.notesEnabled = true;
                control.refreshState();
                return;
            }
            default:
                throw new IllegalStateException("MultiplexTaskHandler kind " + kind + " takes no value");
        }
    }

    /**
     * The steps that map a value to the next stream, by kind: 5 the offer's estimation state to its
     * route's legs (see the kind 5 constructor); 15 the wallet top-up's created order
     * (first the WalletTopUpPresenter, second the CVV entered): the order goes on to be paid, unless
     * the selected card needs a CVV and none was entered, which fails the top-up.
     */
    @Override
    public Object apply(Object value) {
        if (kind == 5) {
            // The state (an Optional, empty without one) holds the estimated legs: one RouteResult or
            // a list of them; ListState sums their durations and distances. Without an estimate the
            // route is one leg from the origin to the dropoff point, with no duration or distance.
            Object state = ((Optional) value).orElse(null);
            List source = state instanceof RouteResult ? Arrays.asList(state) : state instanceof List ? (List) state : null;
            ArrayList legs = new ArrayList();
            if (source != null) {
                for (Object leg : source) {
                    if (leg instanceof RouteResult) {
                        legs.add(leg);
                    }
                }
            } else if (second != null && ((RouteInfo) second).point != null) {
                legs.add(new RouteResult(Arrays.asList(first, ((RouteInfo) second).point), null, null));
            }
            return legs;
        }
        if (kind == 15) {
            payment.WalletTopUpPresenter presenter = (payment.WalletTopUpPresenter) first;
            String cvv = (String) second;
            wallet.SelectedCard card = presenter.selectedCard;
            if (card != null && ((wallet.CardDetails) card.details).cvvRequired && (cvv == null || cvv.isEmpty())) {
                return io.reactivex.rxjava3.core.Maybe.error(new IllegalStateException("The card needs its CVV to pay " + value));
            }
            return io.reactivex.rxjava3.core.Maybe.just(value);
        }
        throw new IllegalStateException("MultiplexTaskHandler kind " + kind + " maps nothing");
    }
}
