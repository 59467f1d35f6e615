package toggles;

import model.Money;

/** A row of a list of orders with an on/off switch: the order it stands for. */
public final class OrderToggleItem {
    public final Money orderId;
    public final String title;
    public boolean checked;

    public OrderToggleItem(Money orderId, String title, boolean checked) {
        this.orderId = orderId;
        this.title = title;
        this.checked = checked;
    }
}
