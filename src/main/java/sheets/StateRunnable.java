package sheets;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Applies a sheet state later (posted after a layout pass). Kind 3: settles the side sheet
 * (owner, a SideSheetBehavior) in the state.
 */
public final class StateRunnable implements Runnable {
    public final int state;
    public final int kind;
    public final Object owner;

    public StateRunnable(int state, int kind, Object owner) {
        this.state = state;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((SideSheetBehavior<?>) owner).t(state);
                return;
            default:
                throw new IllegalStateException("No state runnable of kind " + kind);
        }
    }
}
