package hd;

import io.reactivex.rxjava3.functions.Action;
import u9.p_2;

/** Actions on the startup config; kind 24: the state changes were all applied. */
public final class f_2 implements Action {
    public final p_2.Config config;
    public final int kind;

    public f_2(p_2.Config config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24:
                config.statesApplied = true;
                return;
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
