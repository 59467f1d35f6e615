package mappers;

import app.numberformat.MoneyFormatter;

import components.DriverComponent;

import java.util.function.Function;

/**
 * Maps the trips of a day to their rows. Kind 2 gives a trip's row item: the trip with its text
 * (an order's status and cost; another trip as the model writes it).
 */
public final class TripItemMapper implements Function {

    public final int kind;
    public final DriverComponent component;
    public final MoneyFormatter formatter;

    public TripItemMapper(int kind, DriverComponent component, MoneyFormatter formatter) {
        this.kind = kind;
        this.component = component;
        this.formatter = formatter;
    }

    @Override
    public Object apply(Object trip) {
        switch (kind) {
            case 2: {
                if (!(trip instanceof orders.Order)) {
                    return new TripRow(trip, String.valueOf(trip));
                }
                // An order's row: its status and its cost.
                orders.Order order = (orders.Order) trip;
                model.Amount cost = order.details() != null ? order.details().cost : null;
                return new TripRow(trip, order.getStatus() + (cost != null ? "  " + formatter.format(cost) : ""));
            }
            default:
                throw new IllegalStateException("TripItemMapper kind " + kind + " is unknown");
        }
    }

    /** A row of the trip list: the trip and the text shown for it. */
    public static final class TripRow {
        public final Object trip;
        public final String text;

        public TripRow(Object trip, String text) {
            this.trip = trip;
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
