package app.handlers;

import app.platform.HttpClient;
import io.reactivex.rxjava3.functions.Consumer;

/** Kind 25: logs a plain HTTP request that has completed, with its method and url (the success side). */
public final class RequestCallback implements Consumer<Object> {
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
    public void accept(Object result) {
        switch (kind) {
            case 25:
                client.log.info(method + " url has been completed. Url: " + url);
                return;
            default:
                throw new IllegalStateException("No request callback of kind " + kind);
        }
    }
}
