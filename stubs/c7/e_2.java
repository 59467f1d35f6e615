// Stand-in for Firebase Performance's URL-connection metric (com.google.firebase.perf.network, shrunk to
// c7.e_2; Firebase is not served by Maven Central): the network request metric being built for one
// request (a) and the request's timer (b).
package c7;

import h7.f_2;
import i7.i_2;

public final class e_2 {
    public final Metric a;
    public final i_2 b;

    public e_2(String url, String method, f_2 transport, i_2 timer) {
        this.a = new Metric(url, method, transport);
        this.b = timer;
    }

    /** The network request metric (NetworkRequestMetricBuilder). */
    public static final class Metric {
        public final String url;
        public final String method;
        public final f_2 transport;
        public long requestStartMicros;

        Metric(String url, String method, f_2 transport) {
            this.url = url;
            this.method = method;
            this.transport = transport;
        }

        /** Sets the request start time, microseconds since the epoch (setRequestStartTimeMicros). */
        public Metric g(long micros) {
            requestStartMicros = micros;
            return this;
        }

        @Override
        public String toString() {
            return "NetworkRequestMetric{" + method + " " + url + ", start=" + requestStartMicros + "}";
        }
    }
}
