package app.pricing;

import static org.junit.Assert.assertEquals;

import app.ride.Tariff;
import domain.RouteSnapshot;
import orders.Order;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import transport.MessageCodec;

/**
 * A7.4: the metered fare's rules past the plain reading the trip page prices (DriverOnTheWayControllerTest.aMeteredRide...):
 * hourly rounding, the minimum, the cap. The tariff comes in the wire form of an offer's tariff (messages.OfferEvent.tariff),
 * the order prices the reading as the trip page does.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceCalculatorTest {
    @Test
    public void hourlyTripIsBilledInWholeHoursWithinMinimumAndCap() throws Exception {
        String prices = "{\"basePrice\": 500, \"mileagePrice\": 100, \"hourlyPrice\": 1200, \"minimumAmount\": 2000, \"meteringMode\": \"TIME_HOURLY\"";
        Tariff tariff = (Tariff) MessageCodec.decode(prices + "}", Tariff.class);
        assertEquals(3900L, fare(tariff, 10_000, 71 * 60_000L));   // 10 km and 71 minutes: 500 + 1000 + 2 h * 1200
        assertEquals(2000L, fare(tariff, 0, 5 * 60_000L));         // 5 minutes bill one hour: 500 + 1200 < minimum 2000
        Tariff capped = (Tariff) MessageCodec.decode(prices + ", \"maximumAmount\": 2500}", Tariff.class);
        assertEquals(2500L, fare(capped, 10_000, 71 * 60_000L));
    }

    private static long fare(Tariff tariff, double metres, long millis) {
        return new Order(null, null).calculateFare(tariff, new RouteSnapshot(metres, millis), null).amount.value;
    }
}
