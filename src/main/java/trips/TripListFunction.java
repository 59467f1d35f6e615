package trips;

import android.app.Activity;

import com.lanviren.taxi.driver.R;

import java.util.function.Function;

/**
 * The selectors of the trips screen's bindings, by kind: 0 the header, 1 the subheader, 2 the
 * loading view, 3 the trip list, 5 the back button, 6 the empty view, each picked from the host
 * activity by id. Kind 4 is no selector: it turns a tapped trip row (mappers.TripItemMapper.TripRow)
 * into the SELECT_TRIP payload, its trip's id.
 */
public final class TripListFunction implements Function {

    public final int kind;

    public TripListFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return ((Activity) value).findViewById(R.id.trip_list_header);
            case 1:
                return ((Activity) value).findViewById(R.id.trip_list_subheader);
            case 2:
                return ((Activity) value).findViewById(R.id.trip_list_loading);
            case 3:
                return ((Activity) value).findViewById(R.id.trip_list_items);
            case 4:
                return ((orders.OrderItem) ((mappers.TripItemMapper.TripRow) value).trip).getId();
            case 5:
                return ((Activity) value).findViewById(R.id.trip_list_back_button);
            case 6:
                return ((Activity) value).findViewById(R.id.trip_list_empty);
            default:
                throw new IllegalStateException("TripListFunction kind " + kind + " is unknown");
        }
    }
}
