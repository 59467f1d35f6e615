// Stand-in for the Facebook SDK's feature start-up tasks (com.facebook.appevents, shrunk to A3.c_2): kind 0
// loads the on-device models (A3.g_2), kind 12 the metadata rules (s3.a_2), both from the fetched app
// settings; none are fetched in this build (E3.q_2), so each finds nothing to load.
package A3;

public final class c_2 implements Runnable {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        E3.AppSettings settings = E3.q_2.h(q3.j.b(), false);
        switch (kind) {
            case 0:
                synchronized (g_2.a) {
                    g_2.a.clear();
                }
                return;
            case 12:
                s3.a_2.b = settings != null;
                return;
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
