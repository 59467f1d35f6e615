package api;

import app.network.ApiClient;

import io.reactivex.rxjava3.core.Single;

import model.TransferRequest;

import org.json.JSONObject;

/** The transfer API the app sends money through: the backend's transfer call, its status as the answer. */
public final class TransferClient implements TransferApi {
    @Override
    public Single<TransferResponse> send(TransferRequest request) {
        return Single.fromCallable(() -> {
            JSONObject body = new JSONObject().put("recipientId", request.recipientId).put("comment", request.comment)
                    .put("amount", request.amount.value).put("currency", String.valueOf(request.amount.currency));
            JSONObject answer = ApiClient.callAsDriver("driver/transfer", body);
            return new TransferResponse(answer.getString("status"), answer.optString("message", null));
        });
    }
}
