// Stand-in for Firebase Crashlytics' breadcrumb handler (shrunk to g6.o_2): a, the core the breadcrumbs are
// logged on.
package g6;

public final class o_2 {
    public final j a;

    public o_2(j a) {
        this.a = a;
    }
}
