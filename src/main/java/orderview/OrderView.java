package orderview;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.screen.ViewHost;

import app.util.KeyedValue;

import appresources.AppResources;

import com.lanviren.taxi.driver.R;

import commands.OrderCommand;

import core.BaseEvent;

import events.CallOrderAction;
import events.OrderEvent;

import model.Amount;
import model.CancelReason;

import orders.Order;

import route.RoutePoint;

import screen.CommandView;

import widget.ButtonWidget;
import widget.TextWidget;
import widget.ViewWidget;

/**
 * The order screen's view (app.orders2.OrderFragment) in the recent order page
 * (DriverRecentOrderActivity): keeps the latest command of each type and, once the page hands over
 * its widgets (show, by RecentOrderLazyFactory kind), shows them there: the order (date, status,
 * passenger, destination, booked time), the cost line, the details (short hides them, extended lists
 * the stops and the note) and a cancelled order's notice. The call button and the details toggle send
 * the driver's taps to the screen; Cancel order (in the bottom panel, while the order may be
 * cancelled) starts the driver's cancellation, whose reason, comment and fee the view asks for.
 */
public final class OrderView extends CommandView {
    public final ViewHost container;
    public final AppResources resources;
    /** The page's widgets by RecentOrderLazyFactory kind, or null until the page shows this view. */
    private Object[] widgets;

    public OrderView(ViewHost container, AppResources resources) {
        this.container = container;
        this.resources = resources;
    }

    /**
     * Shows this view in the page's widgets (by kind) and shows what the screen sent so far. The call
     * button calls the passenger (or writes an SMS where no call is possible): OrderFragment does so on
     * MESSAGE_CUSTOMER's ordinal (3); the details toggle asks for the other form of the details.
     */
    public void show(Object... widgets) {
        this.widgets = widgets;
        ((ButtonWidget) widgets[1]).setOnAction(v -> send(new OrderEvent(CallOrderAction.MESSAGE_CUSTOMER, null)));
        ((app.widget.CheckableWidget) widgets[5]).setClickCallback(extended -> send(new OrderEvent(CallOrderAction.SWITCH_DETAILS, extended)));
        cancelButton().setOnClickListener(v -> send(new OrderEvent(CallOrderAction.LAUNCH_ORDER_CANCELLATION, null)));
        for (BaseEvent command : new java.util.ArrayList<>(shown.values())) {
            render(command);
        }
    }

    /** Back leaves the page through the screen. */
    public void exit() {
        send(new OrderEvent(CallOrderAction.EXIT, null));
    }

    @Override
    public void reduce(BaseEvent command) {
        super.reduce(command);
        if (widgets != null) {
            container.activity.runOnUiThread(() -> render(command));
        }
    }

    private void render(BaseEvent command) {
        Object value = command.payload;
        switch ((OrderCommand) command.type) {
            case SHOW_DRIVER_FEE:
                price(R.string.recent_order_driver_fee, (Amount) value);
                break;
            case SHOW_UNPAID_COST:
                price(R.string.recent_order_unpaid_cost, (Amount) value);
                break;
            case SHOW_CUSTOMER_FEE:
                price(R.string.recent_order_customer_fee, (Amount) value);
                break;
            case SHOW_ORDER_COST:
                price(0, value instanceof Order ? ((Order) value).cost() : (Amount) value);
                break;
            case SHOW_SHORT_DETAILS:
            case SHOW_EXTENDED_DETAILS:
                details((Order) value, command.type == OrderCommand.SHOW_EXTENDED_DETAILS);
                break;
            case SHOW_ORDER_DATA:
                order((Order) value);
                break;
            case NOTIFY_ORDER_CANCELLED:
                CancelReason reason = (CancelReason) ((KeyedValue<?, ?>) value).value;
                new AlertDialog.Builder(container.activity).setTitle(R.string.order_details_cancel_order_title)
                        .setMessage(reasons.ReasonTexts.label(reason, null, strings()))
                        .setPositiveButton(android.R.string.ok, null).show();
                break;
            case SET_CANCELLABLE:
                cancelButton().setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            case SET_WORKING:
                cancelButton().setEnabled(!Boolean.TRUE.equals(value));
                break;
            case NOTIFY_CANCELLATION_REASON_CHOICE: {
                java.util.List<?> choices = (java.util.List<?>) value;
                String[] labels = new String[choices.size()];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = reasons.ReasonTexts.label((CancelReason) choices.get(i), null, strings());
                }
                new AlertDialog.Builder(container.activity).setTitle(R.string.order_details_cancel_reason_title)
                        .setItems(labels, (dialog, which) -> send(new OrderEvent(CallOrderAction.CANCEL_ORDER_WITH_REASON, choices.get(which))))
                        .setNegativeButton(R.string.common_keep_order, null).show();
                break;
            }
            case NOTIFY_CANCELLATION_REASON_CUSTOM: {
                EditText comment = new EditText(container.activity);
                new AlertDialog.Builder(container.activity).setTitle(R.string.order_details_cancel_reason_title).setView(comment)
                        .setPositiveButton(R.string.common_cancel_order, (dialog, which) -> send(new OrderEvent(CallOrderAction.CANCEL_ORDER_WITH_CUSTOM_REASON, comment.getText().toString())))
                        .setNegativeButton(R.string.common_keep_order, null).show();
                break;
            }
            case NOTIFY_CANCELLATION_FEE:
                new AlertDialog.Builder(container.activity).setTitle(R.string.common_confirm_cancel_title)
                        .setMessage(strings().cancellationFeeMessage(resources.amounts().format((Amount) value)))
                        .setPositiveButton(R.string.common_cancel_with_fee, (dialog, which) -> send(new OrderEvent(CallOrderAction.CANCEL_ORDER_CONFIRM_FEE, value)))
                        .setNegativeButton(R.string.common_do_not_cancel, (dialog, which) -> send(new OrderEvent(CallOrderAction.DECIDED_NOT_TO_CANCEL_ORDER, null))).show();
                break;
            case NOTIFY_CANCELLATION_ERROR:
                new AlertDialog.Builder(container.activity).setTitle(R.string.order_details_cannot_cancel_title)
                        .setMessage(R.string.common_generic_error).setPositiveButton(android.R.string.ok, null).show();
                break;
            default:
                break;
        }
        if (command.type.name().startsWith("NOTIFY_")) {
            shown.remove(command.type); // told once, not again when the page starts anew
        }
    }

    /** Cancel order, in the page's bottom panel. */
    private View cancelButton() {
        return ((ViewWidget) widgets[14]).view.findViewById(R.id.recent_order_cancel);
    }

    private strings.CommonStrings strings() {
        return new strings.CommonStrings(container.activity);
    }

    /** The cost line: the amount, under its label when given; no amount hides it. */
    private void price(int label, Amount amount) {
        String text = resources.amounts().format(amount);
        TextWidget view = (TextWidget) widgets[6];
        view.setTextValue(text == null || label == 0 ? text : container.activity.getString(label, text));
        view.setVisible(text != null);
    }

    private void order(Order order) {
        Long time = order.getTimestamp();
        ((TextWidget) widgets[11]).setTextValue(time == null ? null : resources.dateFormats().dateTimeFormat.format(new java.util.Date(time)));
        ((TextWidget) widgets[13]).setTextValue(status.OrderStatusTexts.text(order.status(), new localization.OrderDetailsStrings(container.activity)));
        model.ContactInfo passenger = order.info.contact();
        ((TextWidget) widgets[2]).setTextValue(passenger != null && passenger.name != null ? passenger.name : order.phone());
        ((TextWidget) widgets[4]).setTextValue(place(order.destination()));
        Long booked = order.scheduledTime();
        ((TextWidget) widgets[7]).setTextValue(booked == null ? null
                : container.activity.getString(R.string.recent_order_booked_for, resources.dateFormats().dateTimeFormat.format(new java.util.Date(booked))));
        info.ContactInfo contacts = order.contacts();
        ((ViewWidget) widgets[1]).setVisible(contacts.callAvailable || contacts.smsAvailable);
    }

    /** Extended details list the order's stops and the passenger's note under the toggle; short ones hide them. */
    private void details(Order order, boolean extended) {
        ((app.widget.CheckableWidget) widgets[5]).setChecked(extended);
        LinearLayout list = (LinearLayout) ((ViewWidget) widgets[10]).view;
        list.removeAllViews();
        if (extended) {
            for (int i = 0; i < order.pointCount(); i++) {
                line(list, place(order.point(i)));
            }
            line(list, order.note());
        }
        list.setVisibility(extended ? View.VISIBLE : View.GONE);
    }

    private static void line(LinearLayout list, String text) {
        if (text != null && !text.isEmpty()) {
            TextView view = new TextView(list.getContext());
            view.setText(text);
            list.addView(view);
        }
    }

    /** A point's address, else where it is. */
    private static String place(RoutePoint point) {
        if (point == null) {
            return null;
        }
        return point.address != null ? point.address
                : point.coordinates == null ? null : point.coordinates.latitude + ", " + point.coordinates.longitude;
    }
}
