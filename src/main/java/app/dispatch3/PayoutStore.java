package app.dispatch3;

import entities.Request2;
import entities.RequestType;

import kotlin.jvm.internal.DefaultConstructorMarker;

import relays.StateRelay;

import java.util.Collection;
import java.util.HashMap;

/**
 * The driver's payout requests by id, seeded with the PAYOUT requests among the session's current
 * ones and kept up to date by PayoutListConsumer (0 adds, 1 removes). changes holds whether a payout
 * is pending and gets it again after each change.
 */
public final class PayoutStore {
    public final HashMap<String, Request2> payouts = new HashMap<>();
    public final StateRelay<Boolean> changes;

    public PayoutStore(Collection<?> requests, DefaultConstructorMarker marker) {
        for (Object item : requests) {
            Request2 request = (Request2) item;
            if (request.type == RequestType.PAYOUT) {
                payouts.put(request.id, request);
            }
        }
        this.changes = StateRelay.withDefault(!payouts.isEmpty());
    }

    /** Tells the observers of changes whether a payout is pending now. */
    public void notifyChanged() {
        changes.emit(!payouts.isEmpty());
    }
}
