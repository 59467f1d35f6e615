package data;

import java.util.ArrayList;

import model.Amount;
import model.CurrencyCode;
import model.PriceRange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The driver's levels and figures: the levels, the current level (null: none), since when (epoch
 * ms), the rate change, and the rating, trips, hours and cancellation rate reached.
 */
public final class LevelsData {
    public final ArrayList levels;
    public final Integer currentLevel;
    public final long since;
    public final Integer rateChange;
    public final double rating;
    public final int trips;
    public final long hours;
    public final double cancellationRate;

    public LevelsData(ArrayList levels, Integer currentLevel, long since, Integer rateChange, double rating, int trips, long hours, double cancellationRate) {
        this.levels = levels;
        this.currentLevel = currentLevel;
        this.since = since;
        this.rateChange = rateChange;
        this.rating = rating;
        this.trips = trips;
        this.hours = hours;
        this.cancellationRate = cancellationRate;
    }

    /**
     * The levels as the backend answers them (request "levels"): amounts in minor units of currency,
     * day and night ranges {from, to}; a missing bonus, range, current level or rate change is none, a
     * missing requirement is -1 (none).
     */
    public static LevelsData fromJson(JSONObject json) throws JSONException {
        CurrencyCode currency = CurrencyCode.of(json.getString("currency"));
        ArrayList levels = new ArrayList<>();
        JSONArray list = json.getJSONArray("levels");
        for (int i = 0; i < list.length(); i++) {
            JSONObject level = list.getJSONObject(i);
            levels.add(new Level(level.getInt("number"), level.isNull("bonus") ? null : new Amount(level.getLong("bonus"), currency),
                    level.optLong("bonusTrips"), level.optInt("rate"), range(level.optJSONObject("day"), currency),
                    range(level.optJSONObject("night"), currency), level.optDouble("rating", -1), level.optInt("trips", -1),
                    level.optInt("hours", -1), level.optDouble("cancellation", -1)));
        }
        return new LevelsData(levels, json.isNull("currentLevel") ? null : json.getInt("currentLevel"), json.getLong("since"),
                json.isNull("rateChange") ? null : json.getInt("rateChange"), json.getDouble("rating"), json.getInt("trips"),
                json.getLong("hours"), json.getDouble("cancellationRate"));
    }

    private static PriceRange range(JSONObject range, CurrencyCode currency) throws JSONException {
        return range == null ? null : new PriceRange(new Amount(range.getLong("from"), currency), new Amount(range.getLong("to"), currency));
    }
}
