package app.driverpayment;

import app.diff.KeyedValue;

import java.util.Objects;

/**
 * A line of the driver's payment list: a label (title) and the value beside it. Lines with the same
 * title stand for the same thing; they show the same when their values match too.
 */
public final class PaymentItem implements app.payment2.PaymentItem {
    public final String title;
    public final String value;

    public PaymentItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    @Override
    public Object getType() {
        return PaymentItem.class;
    }

    @Override
    public boolean isSameItem(KeyedValue other) {
        return other instanceof PaymentItem && Objects.equals(title, ((PaymentItem) other).title);
    }

    @Override
    public boolean isSameContent(KeyedValue other) {
        return isSameItem(other) && Objects.equals(value, ((PaymentItem) other).value);
    }
}
