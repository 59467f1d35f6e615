package app.handlers;

import app.platform.HttpClient;
import io.reactivex.rxjava3.functions.Consumer;

/** Kind 25: logs a plain HTTP request that failed, with its method and url. */
public final class RequestCallback implements Consumer<Throwable> {
    public final HttpClient client;
    public final String method;
    public final String url;
    public final int kind;

    public RequestCallback(HttpClient client, String method, String url, int kind) {
        this.client = client;
        this.method = method;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 25:
                client.log.warn(method + " url failed: " + url, error);
                return;
            default:
                throw new IllegalStateException("No request callback of kind " + kind);
        }
    }
}
