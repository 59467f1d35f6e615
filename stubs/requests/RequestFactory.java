// Stand-in for the Facebook SDK's GraphRequest.newPostRequest (com.facebook, renamed requests.RequestFactory).
package requests;

import instrument.ReportCallback;

import org.json.JSONObject;

import sdk.Request;

public final class RequestFactory {
    private RequestFactory() {
    }

    /** A POST of the JSON body to the Graph path; the access token (null: the app's) is not used here. */
    public static Request createPost(Object accessToken, String path, JSONObject body, ReportCallback callback) {
        return new Request("POST", path, body, callback);
    }
}
