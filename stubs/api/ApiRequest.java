// Stand-in for the Facebook SDK's GraphRequest (com.facebook, renamed api.ApiRequest) as the app-indexing
// request of app.util.AppUtils builds it; sdk.Request stands for the same class as the crash reports use it.
// The Graph API is not reachable from this build: the request keeps what it was built with.
package api;

import android.os.Bundle;

import org.json.JSONObject;

public final class ApiRequest {
    public final RequestConfig accessToken;
    public final String graphPath;
    public final JSONObject graphObject;
    public final String httpMethod;
    private Bundle parameters;
    private RequestListener listener;

    public ApiRequest(RequestConfig accessToken, String graphPath, JSONObject graphObject, String httpMethod,
            RequestListener listener) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.httpMethod = httpMethod;
        this.listener = listener;
    }

    /** The request's parameters, or null while none are set. */
    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public RequestListener getListener() {
        return listener;
    }

    /** The callback told of the response. */
    public void setListener(RequestListener listener) {
        this.listener = listener;
    }
}
