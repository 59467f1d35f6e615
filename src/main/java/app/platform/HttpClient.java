package app.platform;

import java.io.BufferedOutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Objects;

import app.handlers.RequestCallback;
import app.logging.Logger;
import app.parsing.ResponseParser;

public final class HttpClient {
    public final Yf.s_2 callbackScheduler;
    public final Logger log = Logger.forClass(HttpClient.class);
    public X6.c_2 session;
    public final E8.c_2 workScheduler;

    public HttpClient(E8.c_2 scheduler, Yf.s_2 scheduler2) {
        this.workScheduler = scheduler;
        this.callbackScheduler = scheduler2;
    }

    public static boolean postJson(HttpURLConnection httpURLConnection, String str) {
        try {
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setFixedLengthStreamingMode(str.getBytes().length);
            httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            httpURLConnection.connect();
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(httpURLConnection.getOutputStream());
            bufferedOutputStream.write(str.getBytes());
            bufferedOutputStream.flush();
            int responseCode = httpURLConnection.getResponseCode();
            return responseCode >= 200 && responseCode < 300;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final Yf.t_2 get(String str, List list) {
        Yf.t_2 response = request("GET", str, list, new HttpRequestStep(this, 0));
        HttpRequestStep httpRequestStep = new HttpRequestStep(this, 1);
        response.getClass();
        return w2.B_2.n(new mg.i_2(response, httpRequestStep, 1));
    }

    public final Yf.t_2 request(String method, String url, List headers, bg.h_2 parser) {
        HttpRequestTask task = new HttpRequestTask(this, method, url, headers, parser);
        Yf.t_2 deferred = w2.B_2.n(new mg.d_2(task, 0));
        RequestCallback requestCallback = new RequestCallback(this, method, url, 25);
        deferred.getClass();
        Yf.t_2 observed = w2.B_2.n(new mg.g_2(deferred, requestCallback, 2));
        Yf.s_2 callbackScheduler = this.callbackScheduler;
        Yf.t_2 subscribed = observed.n(callbackScheduler);
        subscribed.getClass();
        Yf.t_2 scheduled = w2.B_2.n(new mg.k(subscribed, callbackScheduler, 2));
        scheduled.getClass();
        E8.c_2 workScheduler = this.workScheduler;
        Objects.requireNonNull(workScheduler, "scheduler is null");
        return w2.B_2.n(new mg.k(scheduled, workScheduler, 0));
    }

    public final Yf.t_2 post(String str, String str2, ResponseParser responseParser) {
        Yf.t_2 response = request("POST", str, null, new HttpPostStep(this, str2, 0));
        HttpRequestStep httpRequestStep = new HttpRequestStep(this, 3);
        response.getClass();
        Yf.t_2 body = w2.B_2.n(new mg.i_2(response, httpRequestStep, 1));
        ResultCallback resultCallback = new ResultCallback(responseParser, 0);
        body.getClass();
        return w2.B_2.n(new mg.i_2(body, resultCallback, 1));
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
