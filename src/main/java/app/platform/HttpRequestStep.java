/*
 * A single Function class serving several small steps of HttpClient's pipeline, chosen by kind.
 * Some kinds set a connection's request method; the others convert the collected response stream
 * into bytes or text.
 */
package app.platform;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import io.reactivex.rxjava3.functions.Function;

public final class HttpRequestStep implements Function {
    public final int kind;
    public final HttpClient client;

    public HttpRequestStep(HttpClient httpClient, int i) {
        this.kind = i;
        this.client = httpClient;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            // Kinds 0 and 2 set GET, 1 returns the raw bytes, 3 decodes the bytes as UTF-8, and
            // every other value sets HEAD. For example, HttpClient.get uses 0 then 1, and post
            // uses 3.
            int i = this.kind;
            if (i == 0) {
                HttpURLConnection httpURLConnection = (HttpURLConnection) obj;
                this.client.getClass();
                httpURLConnection.setRequestMethod("GET");
                return Boolean.TRUE;
            } else if (i == 1) {
                ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) obj;
                this.client.getClass();
                return byteArrayOutputStream.toByteArray();
            } else if (i == 2) {
                HttpURLConnection httpURLConnection2 = (HttpURLConnection) obj;
                this.client.getClass();
                httpURLConnection2.setRequestMethod("GET");
                return Boolean.TRUE;
            } else if (i != 3) {
                HttpURLConnection httpURLConnection3 = (HttpURLConnection) obj;
                this.client.getClass();
                httpURLConnection3.setRequestMethod("HEAD");
                return Boolean.TRUE;
            } else {
                ByteArrayOutputStream byteArrayOutputStream2 = (ByteArrayOutputStream) obj;
                this.client.getClass();
                return byteArrayOutputStream2.toString("UTF-8");
            }
        } catch (Throwable th) {
            // Checked exceptions, such as ProtocolException from setRequestMethod or
            // UnsupportedEncodingException from toString, escape here without being declared.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
