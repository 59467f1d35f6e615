package app.pricing;

import static org.junit.Assert.assertEquals;

import app.domain.ChargeKind;
import app.domain.ChargeRule;
import app.domain.PercentAdjustment;
import app.ride.Coupon;
import app.ride.MeteringMode;
import app.ride.Tariff;
import app.ride.Taximeter;
import java.util.ArrayList;
import java.util.Arrays;
import model.Amount;
import model.CurrencyCode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A7.4: fare of a metered trip (hourly rounding, minimum, cap), coupon discount and additional charges. */
@RunWith(RobolectricTestRunner.class)
public class PriceCalculatorTest {
    private static Tariff tariff() {
        Tariff tariff = new Tariff();
        tariff.settingVersion = 1f;
        tariff.basePrice = 500L;
        tariff.mileagePrice = 100L;     // per km
        tariff.hourlyPrice = 1200L;
        tariff.meteringMode = MeteringMode.TIME_HOURLY;
        return tariff;
    }

    private static Taximeter meter(double metres, long millis) {
        Taximeter taximeter = new Taximeter();
        taximeter.settingVersion = 1f;
        taximeter.mileage = metres;
        taximeter.duration = millis;
        return taximeter;
    }

    @Test
    public void hourlyTripIsBilledInWholeHoursWithinMinimumAndCap() {
        Tariff tariff = tariff();
        // 10 km and 71 minutes: 500 + 1000 + 2 h * 1200.
        assertEquals(3900L, (long) PriceCalculator.calculateCost(tariff, CurrencyCode.USD, meter(10_000, 71 * 60_000L), false, 1.0).price.value);
        tariff.minimumAmount = 2000L;   // 5 minutes bill one hour: 500 + 1200 < minimum 2000 * 1.5
        assertEquals(3000L, (long) PriceCalculator.calculateCost(tariff, CurrencyCode.USD, meter(0, 5 * 60_000L), false, 1.5).price.value);
        tariff.maximumAmount = 2500L;
        assertEquals(2500L, (long) PriceCalculator.calculateCost(tariff, CurrencyCode.USD, meter(10_000, 71 * 60_000L), false, 1.0).price.value);
    }

    @Test
    public void couponAndChargesChangeTheFare() {
        Coupon coupon = new Coupon();
        coupon.fixedDiscount = new Amount(200L, CurrencyCode.USD);
        coupon.percent = 0.5;
        coupon.cap = new Amount(300L, CurrencyCode.USD);
        assertEquals(500L, (long) PriceCalculator.applyDiscount(new Amount(1000L, CurrencyCode.USD), coupon).value);

        ChargeRule onTop = new ChargeRule();
        onTop.kind = ChargeKind.ADDITIONAL_ON_TOP;
        onTop.items = Arrays.asList(new PercentAdjustment(100L, 0, null));
        ChargeRule fee = new ChargeRule();
        fee.kind = ChargeKind.TRANSACTIONAL;
        fee.items = Arrays.asList(new PercentAdjustment(0L, 10, model.PaymentMethod.CREDIT_CARD));
        Tariff tariff = tariff();
        tariff.additionalCharges = new ArrayList<>(Arrays.asList(onTop, fee));
        Amount fare = new Amount(1000L, CurrencyCode.USD);
        assertEquals(1210L, (long) PriceCalculator.applyAllCharges(tariff, fare, model.PaymentMethod.CREDIT_CARD).value);
        assertEquals(1100L, (long) PriceCalculator.applyAllCharges(tariff, fare, model.PaymentMethod.CASH).value);
    }
}
