// Stand-in for the Facebook SDK's GraphRequest (com.facebook, shrunk to q3.r_2): the Graph API is not
// reachable from this build, so running a request hands its callback no response (null), on the SDK's
// background executor.
package q3;

import android.os.Bundle;

import org.json.JSONObject;

public final class r_2 {
    /** Told the response of a request (GraphRequest.Callback.onCompleted); null when none came. */
    public interface Callback {
        void a(JSONObject response);
    }

    public final Object accessToken;
    public final String graphPath;
    public final Bundle parameters;
    public final u_2 httpMethod;
    public final Callback callback;

    public r_2(Object accessToken, String graphPath, Bundle parameters, u_2 httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.httpMethod = httpMethod == null ? u_2.GET : httpMethod;
        this.callback = callback;
    }

    /** Runs the request in the background (executeAsync). */
    public void d() {
        j.c().execute(() -> {
            if (callback != null) {
                callback.a(null);
            }
        });
    }

    @Override
    public String toString() {
        return "{Request:  accessToken: " + accessToken + ", graphPath: " + graphPath + ", httpMethod: "
                + httpMethod + ", parameters: " + parameters + "}";
    }
}
