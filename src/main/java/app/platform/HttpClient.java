/*
 * Builds RxJava Singles for HTTP GET and POST over HttpURLConnection. get and post both go through
 * request, which defers an HttpRequestTask so that nothing connects until subscription. request
 * then chains a per-method step that prepares the connection, followed by a mapping of the
 * collected response into a byte array or a UTF-8 string. The two schedulers split the work:
 * subscription and disposal happen on callbackScheduler, and results are delivered on
 * workScheduler.
 */
package app.platform;

import java.io.BufferedOutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Objects;

import app.handlers.RequestCallback;
import app.logging.Logger;
import app.parsing.ResponseParser;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleDefer;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleUnsubscribeOn;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class HttpClient {
    public final Scheduler callbackScheduler;
    public final Logger log = Logger.forClass(HttpClient.class);
    /**
     * Assigned by HttpRequestTask through Lazies.initialize during each request and read back
     * there.
     */
    public X6.c_2 session;
    public final Scheduler workScheduler;

    /**
     * The first scheduler becomes workScheduler (observeOn) and the second becomes
     * callbackScheduler (subscribeOn), so argument order matters.
     */
    public HttpClient(Scheduler scheduler, Scheduler scheduler2) {
        this.workScheduler = scheduler;
        this.callbackScheduler = scheduler2;
    }

    public static boolean postJson(HttpURLConnection httpURLConnection, String str) {
        try {
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            // The declared length and the written bytes both come from str.getBytes(), so the
            // fixed streaming length always matches the body actually sent.
            httpURLConnection.setFixedLengthStreamingMode(str.getBytes().length);
            httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            httpURLConnection.connect();
            try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(httpURLConnection.getOutputStream())) {
                bufferedOutputStream.write(str.getBytes());
                bufferedOutputStream.flush();
            }
            int responseCode = httpURLConnection.getResponseCode();
            // Only a 2xx status counts as success: 204 gives true, while 301 or 404 give false.
            // I/O errors escape unchecked through sneakyThrow.
            return responseCode >= 200 && responseCode < 300;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final Single get(String str, List list) {
        // Step kind 0 sets the GET method. Kind 1 then turns the ByteArrayOutputStream emitted by
        // the request into a byte array.
        Single response = request("GET", str, list, new HttpRequestStep(this, 0));
        HttpRequestStep httpRequestStep = new HttpRequestStep(this, 1);
        response.getClass();
        return RxJavaPlugins.onAssembly(new SingleMap(response, httpRequestStep));
    }

    public final Single request(String method, String url, List headers, Function parser) {
        HttpRequestTask task = new HttpRequestTask(this, method, url, headers, parser);
        Single deferred = RxJavaPlugins.onAssembly(new SingleDefer(task));
        RequestCallback requestCallback = new RequestCallback(this, method, url, 25);
        deferred.getClass();
        Single observed = RxJavaPlugins.onAssembly(new SingleDoOnSuccess(deferred, requestCallback));
        Scheduler callbackScheduler = this.callbackScheduler;
        // subscribeOn and unsubscribeOn both use callbackScheduler, so the deferred task runs and
        // is torn down there. observeOn then moves the result onto workScheduler.
        Single subscribed = observed.subscribeOn(callbackScheduler);
        subscribed.getClass();
        Single scheduled = RxJavaPlugins.onAssembly(new SingleUnsubscribeOn(subscribed, callbackScheduler));
        scheduled.getClass();
        Scheduler workScheduler = this.workScheduler;
        Objects.requireNonNull(workScheduler, "scheduler is null");
        return RxJavaPlugins.onAssembly(new SingleObserveOn(scheduled, workScheduler));
    }

    public final Single post(String str, String str2, ResponseParser responseParser) {
        // POST passes null headers. HttpPostStep writes str2 as the JSON body, step kind 3 decodes
        // the response as UTF-8, and ResultCallback kind 0 hands that text to responseParser.
        Single response = request("POST", str, null, new HttpPostStep(this, str2, 0));
        HttpRequestStep httpRequestStep = new HttpRequestStep(this, 3);
        response.getClass();
        Single body = RxJavaPlugins.onAssembly(new SingleMap(response, httpRequestStep));
        ResultCallback resultCallback = new ResultCallback(responseParser, 0);
        body.getClass();
        return RxJavaPlugins.onAssembly(new SingleMap(body, resultCallback));
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
