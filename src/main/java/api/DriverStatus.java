package api;

import domain.RangeInfo;

import model.Amount;
import model.CurrencyCode;
import model.SubscriptionPeriod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The driver's subscription as the backend reports it (/driver/subscription): the subscription
 * details screen's status, which MultiFunction pairs with the trip counts of its periods.
 */
public final class DriverStatus extends model.SubscriptionStatus implements RangeInfo {

    public DriverStatus(SubscriptionPeriod current, SubscriptionPeriod next, long startTime, Integer remaining) {
        super(current, next, startTime, remaining);
    }

    /** The answer {current, next: {duration, tripLimit, price, currency}, startTime, remaining}; any part may be absent. */
    public static DriverStatus of(JSONObject answer) throws JSONException {
        return new DriverStatus(period(answer.optJSONObject("current")), period(answer.optJSONObject("next")),
                answer.optLong("startTime"), answer.has("remaining") ? answer.getInt("remaining") : null);
    }

    private static SubscriptionPeriod period(JSONObject period) throws JSONException {
        if (period == null) {
            return null;
        }
        return new SubscriptionPeriod(period.optLong("duration"), period.has("tripLimit") ? period.getInt("tripLimit") : null,
                period.has("price") ? new Amount(period.getLong("price"), CurrencyCode.of(period.getString("currency"))) : null);
    }
}
