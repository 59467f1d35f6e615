// Stand-in for a merged class of Firebase Performance (shrunk to V4.G_2). Kind 11 is its Clock: the time
// source of a trace.
package V4;

public final class G_2 {
    public final int kind;

    public G_2(int kind) {
        this.kind = kind;
    }
}
