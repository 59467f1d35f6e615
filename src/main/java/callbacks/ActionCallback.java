package callbacks;

import android.app.Activity;

import app.orders.ui.OrderContentItem;
import app.orders.ui.OrderItem;

import com.lanviren.taxi.driver.R;

import java.util.function.Function;

/**
 * The functions of the pre-orders view (app.orders.ui.OrdersPresenter), by kind. 5 to 11 pick the
 * widgets of its bindings from the host activity (the scheduled jobs screen): 5 the orders panel,
 * 6 the offers panel (texts), 7 the "pre-orders while offline" switch, 8 the filter button, 9 the empty
 * text, 10 the footer, 11 the list. 12 turns a chosen filter row into its record kind (the payload
 * of SET_FILTER), 13 a chosen list row into its order or offer (the payload of SHOW_JOB_DETAILS).
 */
public final class ActionCallback implements Function {

    public final int kind;

    public ActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 5:
                return find(value, R.id.scheduled_jobs_search_scheduled);
            case 6:
                return find(value, R.id.scheduled_jobs_search_queued);
            case 7:
                return find(value, R.id.scheduled_jobs_offline_switch);
            case 8:
                return find(value, R.id.scheduled_jobs_filter);
            case 9:
                return find(value, R.id.scheduled_jobs_empty);
            case 10:
                return find(value, R.id.scheduled_jobs_footer);
            case 11:
                return find(value, R.id.scheduled_jobs_list);
            case 12:
                // A filter row stands for its kind; a kind already taken out passes as it is.
                return value instanceof OrderContentItem ? ((OrderContentItem) value).kind : value;
            case 13:
                return ((OrderItem) value).item;
            default:
                throw new IllegalStateException("No pre-orders function of kind " + kind);
        }
    }

    private static Object find(Object host, int id) {
        return ((Activity) host).findViewById(id);
    }
}
