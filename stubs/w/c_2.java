// Stand-in for a merged runnable of kinds (shrunk to w.c_2). Kind 7: app.data.DataHolder's frame callback,
// run on its executor: the frame goes to the holder's listener (primary, a v9.d_2).
package w;

public final class c_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public c_2(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                ((v9.d_2) wb.b_2.primaryOf(owner)).onFrame((K2.c_2) value);
                return;
            default:
                throw new IllegalStateException("No runnable of kind " + kind);
        }
    }
}
