// Stand-in for the Facebook SDK's GraphRequest.newPostRequest (com.facebook, renamed request.RequestFactory)
// as the app-indexing request of app.util.AppUtils calls it; requests.RequestFactory stands for the same
// method as the crash reports call it.
package request;

import api.ApiRequest;
import api.RequestConfig;
import api.RequestListener;

import org.json.JSONObject;

public final class RequestFactory {
    private RequestFactory() {
    }

    /** A POST to the Graph path with the JSON body (may be null) and the callback (may be null). */
    public static ApiRequest create(RequestConfig accessToken, String graphPath, JSONObject graphObject,
            RequestListener listener) {
        return new ApiRequest(accessToken, graphPath, graphObject, "POST", listener);
    }
}
