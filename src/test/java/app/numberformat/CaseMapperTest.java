package app.numberformat;

import static org.junit.Assert.assertEquals;

import api.BalanceDirection;
import api.TimingEntry;
import app.model.LocationResolver;
import app.orders.model.OrderKey;
import app.orders.model.TransactionType;
import dto.Recipient;
import model.CurrencyCode;
import model.Money;
import org.junit.Test;
import recipients.RecipientItem;
import recipients.SearchMode;

/** A8.17: a balance entry becomes a transaction row (credit → top-up, else payment); a recipient row shows phone or login. */
public class CaseMapperTest {
    private static OrderKey row(BalanceDirection direction) {
        TimingEntry entry = new TimingEntry();
        entry.value = 1000L;
        entry.currency = CurrencyCode.USD;
        entry.totalValue = 1050L;
        entry.totalCurrency = CurrencyCode.USD;
        entry.direction = direction;
        entry.timestamp = 42L;
        return (OrderKey) new CaseMapper(new LocationResolver("history"), 11).apply(entry);
    }

    @Test
    public void creditedEntryIsATopUpAndADebitAPayment() {
        OrderKey topUp = row(BalanceDirection.CREDIT);
        assertEquals(TransactionType.TOP_UP, topUp.type);
        assertEquals(1050L, (long) topUp.payer.value);   // whole amount, fees included
        assertEquals(1000L, (long) topUp.payee.value);
        assertEquals(42L, topUp.timestamp);
        assertEquals(TransactionType.PAYMENT, row(BalanceDirection.DEBIT).type);
    }

    @Test
    public void recipientRowShowsPhoneOrLoginByMode() {
        Recipient recipient = new Recipient(Money.parse("d1"), "Ann", "+100", "ann");
        assertEquals("+100", ((RecipientItem) new CaseMapper(SearchMode.BY_PHONE_NUMBER, 18).apply(recipient)).detail);
        assertEquals("ann", ((RecipientItem) new CaseMapper(SearchMode.BY_LOGIN, 18).apply(recipient)).detail);
    }
}
