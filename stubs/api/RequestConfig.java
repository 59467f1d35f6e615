// Stand-in for the Facebook SDK's AccessToken (com.facebook, renamed api.RequestConfig) as the app-indexing
// request of app.util.AppUtils takes it: the token a Graph request is made with (null: the app's own).
package api;

public final class RequestConfig {
    public final String token;

    public RequestConfig(String token) {
        this.token = token;
    }
}
