// Stand-in for Google's datatransport TransportFactoryImpl (shrunk to S3.q_2): makes named transports.
// This build uploads nothing: a transport encodes each event through its transformer and keeps what it
// would have sent in SENT, then tells the callback it was scheduled.
package S3;

import java.util.ArrayList;
import java.util.List;

import P3.a_2;
import P3.c_2;
import P3.e_2;

public final class q_2 implements P3.f_2 {
    /** What the transports would have sent, oldest first. */
    public static final List<Sent> SENT = new ArrayList<>();

    /** The transport for backend name, encoding and transformer (getTransport). */
    public Transport a(String name, c_2 encoding, e_2 transformer) {
        return new Transport(name, encoding, transformer);
    }

    public static final class Transport {
        public final String name;
        public final c_2 encoding;
        private final e_2 transformer;

        Transport(String name, c_2 encoding, e_2 transformer) {
            this.name = name;
            this.encoding = encoding;
            this.transformer = transformer;
        }

        /** Schedules the event (schedule); the callback hears null, or the error of encoding it. */
        public void j(a_2 event, ScheduleCallback callback) {
            Exception error = null;
            try {
                Object encoded = transformer.apply(event.a);
                synchronized (SENT) {
                    SENT.add(new Sent(name, encoding.a, encoded));
                }
            } catch (RuntimeException e) {
                error = e;
            }
            callback.a(error);
        }
    }

    /** Told once the event is scheduled: null, or why it is not (TransportScheduleCallback). */
    public interface ScheduleCallback {
        void a(Exception error);
    }

    /** One event as it would have gone out. */
    public static final class Sent {
        public final String backend;
        public final String encoding;
        public final Object payload;

        Sent(String backend, String encoding, Object payload) {
            this.backend = backend;
            this.encoding = encoding;
            this.payload = payload;
        }
    }
}
