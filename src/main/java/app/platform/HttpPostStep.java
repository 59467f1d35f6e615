package app.platform;

import java.net.HttpURLConnection;

public final class HttpPostStep implements bg.h_2 {
    public final int kind;
    public final HttpClient client;
    public final String body;

    public HttpPostStep(HttpClient httpClient, String str, int i) {
        this.kind = i;
        this.client = httpClient;
        this.body = str;
    }

    @Override
    public final Object apply_2(Object obj) {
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
