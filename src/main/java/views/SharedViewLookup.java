package views;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.driver.R;

import java.util.function.Function;

/**
 * Picks a view of the order details screen from its host view (the activity showing the screen,
 * or the screen's root view) by kind. The kinds 15 to 29 are the header, the linked order and the
 * comment the presenter binds; 0 to 4 are the views the view model binds itself (back, details
 * mode, status, secondary panel). app.order.ui.ViewLookup picks the other views of the screen; the
 * same kind number names different views in the two lookups.
 */
public final class SharedViewLookup implements Function {
    public final int kind;

    public SharedViewLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object host) {
        return find(host, viewId());
    }

    /** The id of the view this kind picks. */
    public int viewId() {
        switch (kind) {
            case 0:
                return R.id.order_details_back;
            case 1:
                return R.id.order_details_mode_button;
            case 2:
                return R.id.order_details_status_text;
            case 3:
                return R.id.order_details_secondary_panel;
            case 15:
                return R.id.order_details_header_section;
            case 16:
                return R.id.order_details_linked_fare;
            case 17:
                return R.id.order_details_mode_toggle;
            case 18:
                return R.id.order_details_cancel_linked;
            case 19:
                return R.id.order_details_linked_integration;
            case 20:
                return R.id.order_details_cancel_linked_row;
            case 21:
                return R.id.order_details_linked_name;
            case 22:
                return R.id.order_details_linked_avatar;
            case 23:
                return R.id.order_details_call_linked;
            case 24:
                return R.id.order_details_message_linked;
            case 25:
                return R.id.order_details_linked_contact;
            case 26:
                return R.id.order_details_passenger_name;
            case 27:
                return R.id.order_details_linked_phone;
            case 28:
                return R.id.order_details_cancel_order_row;
            case 29:
                return R.id.order_details_comment;
            default:
                throw new IllegalArgumentException("No order details view of kind " + kind);
        }
    }

    /**
     * The view with the id in the host: an activity's content or a view's subtree. Throws when the
     * host shows no such view, so a binding never works on a missing widget unnoticed.
     */
    public static View find(Object host, int id) {
        View view;
        if (host instanceof Activity) {
            view = ((Activity) host).findViewById(id);
        } else if (host instanceof View) {
            view = ((View) host).findViewById(id);
        } else {
            throw new IllegalArgumentException("Not a host view: " + host);
        }
        if (view == null) {
            throw new IllegalStateException("The host " + host + " shows no view " + id);
        }
        return view;
    }
}
