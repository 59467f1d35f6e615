package app.orders2;

import trip.StatusChange;

/**
 * A status change held back until the driver answers: for the order (or its linked order), and
 * whether the driver confirmed it. It comes back to the controller through its actions.
 */
public final class PendingState {
    public final StatusChange change;
    public final boolean linked;
    public boolean confirmed;

    public PendingState(StatusChange change, boolean linked) {
        this.change = change;
        this.linked = linked;
    }

    @Override
    public String toString() {
        return "PendingState(" + change + (linked ? ", linked" : "") + (confirmed ? ", confirmed" : "") + ")";
    }
}
