package o;

import l7.d_2;

/** Holds the app's Remote Config client (a), made once for the app. */
public final class j {
    public final d_2 a;

    public j(d_2 a) {
        this.a = a;
    }
}
