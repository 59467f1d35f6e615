package app.network;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The driver's calls to the backend over HTTP: a JSON body posted to a path under the backend's
 * address (the setting EndpointRegistry.SETTING, ws:// read as http://), the JSON answer back.
 */
public final class ApiClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    public final OkHttpClient http;
    public final String baseUrl;

    public ApiClient(OkHttpClient http, String baseUrl) {
        this.http = http;
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /** A client for the configured backend. */
    public static ApiClient configured() {
        String url = System.getProperty(EndpointRegistry.SETTING, "http://127.0.0.1:8080/");
        url = url.replaceFirst("^ws(s?)://", "http$1://");
        return new ApiClient(new OkHttpClient(), url);
    }

    /** Posts body to path and returns the answer; an HTTP error or a body that is no JSON object throws. */
    public JSONObject call(String path, JSONObject body) throws IOException {
        Request request = new Request.Builder()
                .url(baseUrl + path)
                .post(RequestBody.create(body.toString(), JSON))
                .build();
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + path);
            }
            ResponseBody answer = response.body();
            String text = answer == null ? "" : answer.string();
            try {
                return text.isEmpty() ? new JSONObject() : new JSONObject(text);
            } catch (JSONException e) {
                throw new IOException("No JSON answer for " + path, e);
            }
        }
    }

    /**
     * A call the signed-in driver makes: body with the driver's id (the session's driver info,
     * message 144) as driverId, to the configured backend as it is set when called.
     */
    public static JSONObject callAsDriver(String path, JSONObject body) throws IOException {
        app.dispatch3.DriverSessionPresenter session = app.dispatch3.DriverSessionPresenter.current();
        try {
            body.put("driverId", session != null && session.driverInfo != null ? session.driverInfo.id : null);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return configured().call(path, body);
    }

    /** The call as a Single, run when subscribed. */
    public Single<Object> single(String path, JSONObject body) {
        return Single.fromCallable(() -> call(path, body));
    }
}
