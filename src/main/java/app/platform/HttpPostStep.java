/*
 * Function used by HttpClient.post: given an HttpURLConnection, it writes the stored body through
 * HttpClient.postJson and returns whether the status was 2xx. Both kind values take the same path.
 */
package app.platform;

import java.net.HttpURLConnection;
import io.reactivex.rxjava3.functions.Function;

public final class HttpPostStep implements Function {
    public final int kind;
    public final HttpClient client;
    public final String body;

    public HttpPostStep(HttpClient httpClient, String str, int i) {
        this.kind = i;
        this.client = httpClient;
        this.body = str;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        HttpURLConnection httpURLConnection = (HttpURLConnection) obj;
        switch (i) {
            case 0:
                this.client.getClass();
                return HttpClient.postJson(httpURLConnection, this.body);
            default:
                this.client.getClass();
                return HttpClient.postJson(httpURLConnection, this.body);
        }
    }
}
