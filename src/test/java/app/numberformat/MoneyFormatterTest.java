package app.numberformat;

import static org.junit.Assert.assertEquals;

import model.Amount;
import model.CurrencyCode;

import org.junit.Test;

/** A8.16: minor units / 100 with the currency's decimals (0 for HUF, 3 for BHD, else 2), signed and padded forms. */
public class MoneyFormatterTest {
    @Test
    public void formatsMinorUnitsWithTheCurrencysDecimals() {
        MoneyFormatter formatter = new MoneyFormatter();
        assertEquals("12.34 USD", formatter.format(new Amount(1234L, CurrencyCode.USD)));
        assertEquals("15 USD", formatter.format(new Amount(1500L, CurrencyCode.USD)));
        assertEquals("12.500 BHD", formatter.format(new Amount(1250L, CurrencyCode.BHD)));
        assertEquals("+12.34 USD", formatter.formatWithSign(new Amount(1234L, CurrencyCode.USD), true));
        assertEquals("-12.34 USD", formatter.formatWithSign(new Amount(1234L, CurrencyCode.USD), false));
        assertEquals("+4.50 USD", formatter.formatWithSign(new Amount(-450L, CurrencyCode.USD), true));
        assertEquals("15.00", MoneyFormatter.formatAmount(new Amount(1500L, CurrencyCode.USD)));
        assertEquals("15", MoneyFormatter.formatAmount(new Amount(1500L, CurrencyCode.HUF)));
    }
}
