package app.pricing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.domain.ChargeKind;
import app.domain.ChargeRule;
import app.domain.PercentAdjustment;
import app.ride.Tariff;
import app.trip.TripSnapshot;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import model.Amount;
import model.CurrencyCode;
import model.PaymentMethod;
import org.junit.Test;

/** A7.5: a trip snapshot is repriced for each payment method and the cheapest price is kept. */
public class TripPricingFunctionTest {
    @Test
    public void repricesPerPaymentMethodAndKeepsTheLowest() {
        ChargeRule cardFee = new ChargeRule();
        cardFee.kind = ChargeKind.TRANSACTIONAL;
        cardFee.items = Arrays.asList(new PercentAdjustment(50L, 10, PaymentMethod.CREDIT_CARD),
                new PercentAdjustment(20L, 0, PaymentMethod.WALLET));
        Tariff tariff = new Tariff();
        tariff.additionalCharges = new ArrayList<>(Arrays.asList(cardFee));
        List items = new ArrayList();
        TripSnapshot snapshot = new TripSnapshot(new Amount(1000L, CurrencyCode.USD), null, true, items, 1.2);

        TripSnapshot card = (TripSnapshot) new TripPricingFunction(0, tariff,
                new ArrayList<>(Arrays.asList(PaymentMethod.CREDIT_CARD, PaymentMethod.WALLET))).apply(snapshot);
        assertEquals(1020L, (long) card.price.value);      // wallet 1020 beats card 1150
        assertSame(items, card.items);
        assertEquals(1.2, card.factor, 0);

        TripSnapshot any = (TripSnapshot) new TripPricingFunction(0, tariff, new ArrayList<>()).apply(snapshot);
        assertEquals(1170L, (long) any.price.value);        // no method: every charge counts
    }
}
