/*
 * Supplier that HttpClient.request defers, so its work repeats on every subscription. It logs the
 * method and URL and may build a c7.e_2, depending on a flag. It then opens an HttpURLConnection
 * and returns a Single that runs a RequestAction on subscription. That Single runs a
 * ChainedRunnable on disposal and hands the connection to a TaskRunner2 after success, error or
 * disposal. Failures while preparing are logged, and UnknownHostException is rewrapped.
 */
package app.platform;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;


import app.dispatch4.TaskRunner2;
import app.errors.UnresolvedHostException;
import app.event.RequestAction;
import app.logging.Logger;
import app.session.ChainedRunnable;
import app.util.Lazies;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnDispose;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class HttpRequestTask implements Supplier {
    public final HttpClient client;
    public final String method;
    public final List headers;
    public final String url;
    public final Function parser;

    public HttpRequestTask(HttpClient httpClient, String str, String str2, List list, Function function) {
        this.client = httpClient;
        this.method = str;
        this.url = str2;
        this.headers = list;
        this.parser = function;
    }

    @Override
    public final Object get() {
        try {
            List list = this.headers;
            Function function = this.parser;
            HttpClient httpClient = this.client;
            httpClient.getClass();
            String str = this.method;
            String str2 = this.url;
            Logger logger = httpClient.log;
            logger.info(str + " url: " + str2);
            try {
                // The session field is set through Lazies.initialize. When its c value is not null
                // it decides whether a c7.e_2 is built; otherwise T5.h_2.c().h() decides.
                Boolean enabled = (httpClient.session = (X6.c_2) Lazies.initialize(httpClient.session, new Yf.k(19))).c;
                c7.e_2 metric;
                if (enabled != null ? enabled.booleanValue() : T5.h_2.c().h()) {
                    httpClient.session = (X6.c_2) Lazies.initialize(httpClient.session, new Yf.k(19));
                    metric = new c7.e_2(str2, str, h7.f_2.h0, new i7.i_2());
                    i7.i_2 timer = metric.b;
                    timer.d();
                    long startTime = timer.a;
                    metric.a.g(startTime);
                } else {
                    // With the flag false, RequestAction receives null in place of the c7.e_2.
                    metric = null;
                }
                // openConnection only creates the connection object without connecting, so later
                // steps can still configure it.
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str2).openConnection();
                RequestAction requestAction = new RequestAction(httpClient, httpURLConnection, list, function, metric, 2);
                Single single = RxJavaPlugins.onAssembly(new SingleFromCallable(requestAction));
                ChainedRunnable chainedRunnable = new ChainedRunnable(httpClient, str, str2, 2);
                single.getClass();
                Single chained = RxJavaPlugins.onAssembly(new SingleDoOnDispose(single, chainedRunnable));
                Objects.requireNonNull(httpURLConnection);
                TaskRunner2 taskRunner = new TaskRunner2(httpURLConnection, 22);
                chained.getClass();
                // SingleDoFinally runs TaskRunner2 once after success, error or disposal, so the
                // connection reaches it on every outcome. The requireNonNull above makes a null
                // connection fail during setup rather than later.
                return RxJavaPlugins.onAssembly(new SingleDoFinally(chained, taskRunner));
            } catch (UnknownHostException e) {
                // An unknown host becomes UnresolvedHostException, giving callers a distinct type.
                // Any other failure is logged through logger.exception and rethrown unchanged.
                logger.info("UnknownHostException: " + e.getMessage());
                throw new UnresolvedHostException(e);
            } catch (Throwable th) {
                logger.exception(th);
                throw th;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
