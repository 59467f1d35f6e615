package app.event;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.errors.UnresolvedHostException;
import app.platform.HttpClient;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;

/**
 * Kind 2: runs one plain HTTP request on an opened connection. The headers (name/value pairs) are
 * set, the step prepares the connection (its method, or a posted body) and says whether it went
 * well, then the whole response body is read. A failed request throws with its response code; a host
 * that can't be looked up throws UnresolvedHostException.
 */
public final class RequestAction implements Callable {
    public final int kind;
    public final HttpClient client;
    public final HttpURLConnection connection;
    public final List headers;
    public final Function step;
    public final c7.e_2 metric;

    public RequestAction(HttpClient client, HttpURLConnection connection, List headers, Function step, c7.e_2 metric, int kind) {
        this.kind = kind;
        this.client = client;
        this.connection = connection;
        this.headers = headers;
        this.step = step;
        this.metric = metric;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 2:
                return execute();
            default:
                throw new IllegalStateException("No request action of kind " + this.kind);
        }
    }

    private ByteArrayOutputStream execute() throws Exception {
        HttpURLConnection connection = this.connection;
        if (this.headers != null) {
            for (Object header : this.headers) {
                Pair pair = (Pair) header;
                connection.setRequestProperty((String) pair.getFirst(), (String) pair.getSecond());
            }
        }
        Boolean done;
        int responseCode;
        try {
            done = (Boolean) this.step.apply(connection);
            responseCode = connection.getResponseCode();
        } catch (UnresolvedHostException e) {
            throw e;
        } catch (UnknownHostException e) {
            // The host is looked up on connecting, so the lookup failure shows here, not on opening.
            this.client.log.info("UnknownHostException: " + e.getMessage());
            throw new UnresolvedHostException(e);
        } catch (Exception e) {
            throw e;
        } catch (Throwable th) {
            throw new IOException(th);
        }
        if (!Boolean.TRUE.equals(done) || responseCode < 200 || responseCode >= 300) {
            throw new IOException(connection.getRequestMethod() + " " + connection.getURL() + " failed with response code " + responseCode);
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream input = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
        }
        c7.e_2 metric = this.metric;
        if (metric != null) {
            long elapsedMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()) - metric.b.a;
            this.client.log.info(metric.a + " code " + responseCode + ", " + body.size() + " bytes in " + elapsedMicros + " us");
        }
        return body;
    }
}
