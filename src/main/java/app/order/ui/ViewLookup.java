package app.order.ui;

import com.lanviren.taxi.driver.R;

import java.util.function.Function;

import views.SharedViewLookup;

/**
 * Picks a view of the order details screen from its host view by kind: the trip actions (0 to 4),
 * the cancel section's parts (5, 6, 8, 9), the passenger and contact views (7, 10 to 22) and the
 * route map (23). views.SharedViewLookup picks the rest; the same kind number names different
 * views there.
 */
public final class ViewLookup implements Function {
    public final int kind;

    public ViewLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object host) {
        return SharedViewLookup.find(host, viewId());
    }

    /** The id of the view this kind picks. */
    public int viewId() {
        switch (kind) {
            case 0:
                return R.id.order_details_navigate;
            case 1:
                return R.id.order_details_traffic_toggle;
            case 2:
                return R.id.order_details_swipe_action;
            case 3:
                return R.id.order_details_swipe_loading;
            case 4:
                return R.id.order_details_sos;
            case 5:
                return R.id.order_details_section_title;
            case 6:
                return R.id.order_details_section_icon;
            case 7:
                return R.id.order_details_passenger_avatar;
            case 8:
                return R.id.order_details_section_arrow;
            case 9:
                return R.id.order_details_section_subtitle;
            case 10:
                return R.id.order_details_cancel_order;
            case 11:
                return R.id.order_details_integration;
            case 12:
                return R.id.order_details_passenger_text;
            case 13:
                return R.id.order_details_contact_section;
            case 14:
                return R.id.order_details_caller_avatar;
            case 15:
                return R.id.order_details_phone_text;
            case 16:
                return R.id.order_details_cancel_order_divider;
            case 17:
                return R.id.order_details_call;
            case 18:
                return R.id.order_details_message;
            case 19:
                return R.id.order_details_order_info;
            case 20:
                return R.id.order_details_phone_label;
            case 21:
                return R.id.order_details_cancel_linked_divider;
            case 22:
                return R.id.order_details_linked_header;
            case 23:
                return R.id.order_details_route_map;
            default:
                throw new IllegalArgumentException("No order details view of kind " + kind);
        }
    }
}
