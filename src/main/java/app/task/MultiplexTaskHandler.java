package app.task;

import app.dispatch3.DriverSessionPresenter;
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
 * <li>26 (GeocodingSource over an AddressSource, the point looked up): the address found for the
 * point is kept in the source's 50-entry cache, keyed by the point.</li>
 * </ul>
 */
public final class MultiplexTaskHandler implements Consumer {

    public final int kind;
    public final Object first;
    public final Object second;

    public MultiplexTaskHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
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
            default:
                throw new IllegalStateException("MultiplexTaskHandler kind " + kind + " takes no value");
        }
    }
}
