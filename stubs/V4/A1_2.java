// Stand-in for Google Analytics for Firebase's queued trigger URI (app-measurement, shrunk to V4.A1_2): the
// URI (a), when it was recorded (b, ms) and its source (c).
package V4;

public final class A1_2 {
    public final String a;
    public final long b;
    public final int c;

    public A1_2(String a, long b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
