package app.inappmessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import api.BalanceDirection;
import api.ChargeKind;
import app.numberformat.DateFormats;
import app.numberformat.MoneyFormatter;
import app.orders.model.OrderKey;
import app.orders.model.TransactionType;
import app.pricing.TripPricingFunction;
import java.util.Locale;
import model.Amount;
import model.CurrencyCode;
import model.Money;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import styles.StatusTone;

/** A11.6: wallet history rows get their icon by type, date, signed amount and tone by direction. */
@RunWith(RobolectricTestRunner.class)
public class ItemRowTest {
    private static ItemRow row(TransactionType type, ChargeKind kind, BalanceDirection direction) {
        OrderKey key = new OrderKey(Money.PRIMARY, new Amount(500L, CurrencyCode.USD), null, type, kind, direction, 0L, "x");
        return (ItemRow) new TripPricingFunction(5, new DateFormats(Locale.US), new MoneyFormatter()).apply(key);
    }

    @Test
    public void creditAndDebitRowsGetIconSignAndTone() {
        ItemRow topUp = row(TransactionType.TOP_UP, ChargeKind.TOP_UP, BalanceDirection.CREDIT);
        assertEquals("IC_PLUS_SMALL", topUp.iconName);
        assertTrue(topUp.titleText, topUp.titleText.startsWith("+") && topUp.titleText.endsWith(" USD"));
        assertEquals(StatusTone.SUCCESS, topUp.statusType);
        assertEquals(new DateFormats(Locale.US).dateFormat.format(0L), topUp.priceText);

        ItemRow fine = row(TransactionType.FINE, ChargeKind.TOP_UP, BalanceDirection.DEBIT);
        assertEquals("IC_ALERT_SMALL", fine.iconName);
        assertTrue(fine.titleText, fine.titleText.startsWith("-"));
        assertEquals(StatusTone.ERROR, fine.statusType);
        assertTrue(fine.isSameItem(topUp));
    }

    @Test
    public void orderChargesStayNormalAndAuthorizationsAreMarked() {
        ItemRow hold = row(TransactionType.AUTHORIZATION, ChargeKind.ORDER_CHARGE, BalanceDirection.DEBIT);
        assertEquals(StatusTone.NORMAL, hold.statusType);
        assertEquals("IC_SECURE", hold.iconName);
        assertFalse(hold.authorized);
    }
}
