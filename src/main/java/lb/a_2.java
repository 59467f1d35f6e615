package lb;

import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

/** The geocoding API as a ChildViewManager reaches it: its client, and the client's calls. */
public final class a_2 {
    public final Client a;

    public a_2(Client client) {
        this.a = client;
    }

    public static final class Client {
        public final Calls a;

        public Client(Calls calls) {
            this.a = calls;
        }
    }

    public interface Calls {
        /** Geocodes the request's addresses; the reply lists what they resolved to, best first. */
        Maybe<List<Object>> q(E7.m_2 request);
    }
}
