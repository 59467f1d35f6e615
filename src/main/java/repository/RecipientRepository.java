package repository;

import api.RecipientQuery;

import io.reactivex.rxjava3.core.Maybe;

import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import model.Money;

import org.json.JSONArray;
import org.json.JSONObject;

import recipients.Recipient;

import search.DriverSearch;

/** The drivers money can be sent to, searched through api. */
public final class RecipientRepository implements DriverSearch {
    public final Api api = new Api();

    /** The backend's recipient search. */
    public static final class Api {
        /**
         * The other drivers whose phone contains the query's digits, or whose vehicle number
         * contains the query's (ignoring case), as the backend finds them; empty when none matches.
         */
        public Maybe<List<Recipient>> findRecipients(RecipientQuery query) {
            return Maybe.fromCallable(() -> {
                JSONObject body = new JSONObject().put("phoneNumber", query.phoneNumber).put("vehicleNumber", query.vehicleNumber);
                JSONArray answer = ApiClient.callAsDriver("driver/recipients", body).getJSONArray("recipients");
                List<Recipient> found = new ArrayList<>();
                for (int i = 0; i < answer.length(); i++) {
                    JSONObject item = answer.getJSONObject(i);
                    found.add(new Recipient(Money.parse(item.getString("id")), item.getString("name"), item.getString("phone"), item.getString("plate")));
                }
                return found.isEmpty() ? null : found;
            });
        }
    }
}
