package app.driver.credit;

import app.network.ApiClient;

import io.reactivex.rxjava3.core.Single;

import org.json.JSONObject;

/**
 * Sends the credit screen's payment requests to the backend (app.numberformat.SwitchSupplier kind 1):
 * what the payment goes to and its value as text. The answer's "message", where the backend gives
 * one, is what the screen shows (ResultLauncher).
 */
public final class CreditRepository {
    public final ApiClient api;

    public CreditRepository(ApiClient api) {
        this.api = api;
    }

    /** Requests the payment when subscribed; gives the backend's message, or an empty text. */
    public Single<String> request(Object target, String value) {
        return Single.defer(() -> {
            JSONObject body = new JSONObject();
            body.put("target", String.valueOf(target));
            body.put("value", value);
            return api.single("driver/credit/request", body).map(answer -> ((JSONObject) answer).optString("message", ""));
        });
    }
}
