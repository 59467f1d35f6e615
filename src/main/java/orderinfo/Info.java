package orderinfo;

import java.util.Map;

import model.ContactInfo;

import orders.Order;

/**
 * Who the passenger of an order is and how to call them, read from the order each time (the
 * order's data may change while the screen shows it): the name and avatar the order's payload
 * carries (extra "passengerName", "passengerAvatar") and the order's phone when calls are possible.
 */
public final class Info {
    public final Order order;

    public Info(Order order) {
        this.order = order;
    }

    /** The passenger's name and avatar, or null when the order carries neither. */
    public ContactInfo contact() {
        app.protocol.PayloadInfo payload = order.routeInfo();
        Map extra = payload != null ? payload.extra : null;
        if (extra == null) {
            return null;
        }
        Object name = extra.get("passengerName");
        Object avatar = extra.get("passengerAvatar");
        if (name == null && avatar == null) {
            return null;
        }
        return new ContactInfo(name != null ? name.toString() : null, avatar != null ? avatar.toString() : null);
    }

    /** The number to call the passenger at (international form), or null when no call is possible. */
    public String callPhone() {
        info.ContactInfo contacts = order.contacts();
        return contacts.callAvailable ? contacts.internationalNumber : null;
    }
}
