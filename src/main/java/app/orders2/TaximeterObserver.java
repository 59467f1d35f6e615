package app.orders2;

import app.model.Location;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The taximeter's streams, by index: 0 the driver's location and 4 the tracked position (the last
 * location is kept; an Optional gives its value or null), 1 order updates, 2 clock ticks, 3 route
 * updates; each redraws the taximeter.
 */
public final class TaximeterObserver implements Consumer {
    public final TaximeterControl control;
    public final int index;

    public TaximeterObserver(TaximeterControl control, int index) {
        this.control = control;
        this.index = index;
    }

    @Override
    public void accept(Object value) {
        if (index == 0 || index == 4) {
            Object location = value instanceof java.util.Optional ? ((java.util.Optional) value).orElse(null) : value;
            if (location instanceof Location) {
                control.lastLocation = (Location) location;
            }
        }
        control.refreshState();
    }
}
