package D8;

import io.reactivex.rxjava3.functions.Action;

/** Actions on the Remote Config throttle; kind 0: the fetch ended, so the next ask may start another. */
public final class b_2 implements Action {
    public final c_2 owner;
    public final int kind;

    public b_2(c_2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                synchronized (owner) {
                    owner.e = null;
                }
                return;
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
