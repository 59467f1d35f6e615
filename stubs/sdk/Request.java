// Stand-in for the Facebook SDK's GraphRequest (com.facebook, renamed sdk.Request): the Graph API is not reachable from
// this build. A request keeps its method, path, body and callback, so the batch it goes in can be read.
package sdk;

import instrument.ReportCallback;

import org.json.JSONObject;

public final class Request {
    public final String method;
    public final String path;
    public final JSONObject body;
    public final ReportCallback callback;

    public Request(String method, String path, JSONObject body, ReportCallback callback) {
        this.method = method;
        this.path = path;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public String toString() {
        return "{Request: method: " + method + ", path: " + path + ", body: " + body + "}";
    }
}
