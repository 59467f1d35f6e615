/*
 * Precomputes the display fields of one transaction row from an OrderKey: icon name, formatted
 * date, signed amount, an authorized flag and a status tone. getType reports ITEM, and rows are
 * matched by the OrderKey's key field.
 */
package app.inappmessaging;

import adapter.ListItem;

import api.BalanceDirection;
import api.ChargeKind;

import app.numberformat.DateFormats;
import app.numberformat.MoneyFormatter;
import app.orders.model.OrderKey;
import app.orders.model.TransactionType;

import java.util.Objects;

import styles.StatusTone;

public final class ItemRow implements ListItem {
    public final boolean authorized;
    public final OrderKey itemData;
    public final String iconName;
    public final String priceText;
    public final StatusTone statusType;
    public final String titleText;

    public ItemRow(OrderKey itemData, DateFormats dateFormats, MoneyFormatter moneyFormatter) {
        this.itemData = itemData;
        int ordinal = itemData.type.ordinal();
        // The icon is chosen by type ordinal: 1 gives IC_PLUS_SMALL, 2 gives IC_ARROW_RIGHT_SMALL,
        // 3 gives IC_ALERT_SMALL, and any other ordinal, 0 included, keeps IC_SECURE.
        String str = "IC_SECURE";
        if (ordinal != 1) {
            if (ordinal == 2) {
                str = "IC_ARROW_RIGHT_SMALL";
            } else if (ordinal == 3) {
                str = "IC_ALERT_SMALL";
            }
        } else {
            str = "IC_PLUS_SMALL";
        }
        this.iconName = str;
        // Despite its name, priceText holds the timestamp formatted with the date format.
        this.priceText = dateFormats.dateFormat.format(Long.valueOf(itemData.timestamp));
        // authorized is true for every transaction type except AUTHORIZATION.
        this.authorized = itemData.type != TransactionType.AUTHORIZATION;
        // titleText holds the formatted amount; the sign flag passed to the formatter is true only
        // when the direction is CREDIT.
        this.titleText = moneyFormatter.formatWithSign(itemData.payer, itemData.location == BalanceDirection.CREDIT);
        // ORDER_CHARGE rows stay NORMAL; any other row takes SUCCESS for direction ordinal 0,
        // ERROR for ordinal 1, and NORMAL for any other ordinal.
        StatusTone status = StatusTone.NORMAL;
        if (itemData.status != ChargeKind.ORDER_CHARGE) {
            int directionOrdinal = itemData.location.ordinal();
            if (directionOrdinal != 0) {
                if (directionOrdinal == 1) {
                    status = StatusTone.ERROR;
                }
            } else {
                status = StatusTone.SUCCESS;
            }
        }
        this.statusType = status;
    }

    @Override
    public final Object getType() {
        return RowType.ITEM;
    }

    @Override
    public final boolean isSameKind(ListItem other) {
        return other instanceof ItemRow;
    }

    @Override
    public final boolean isSameItem(ListItem other) {
        if (other instanceof ItemRow) {
            // Keys are compared with Objects.equals, so two rows whose keys are both null also
            // count as the same item.
            return Objects.equals(this.itemData.key, ((ItemRow) other).itemData.key);
        }
        return false;
    }
}
