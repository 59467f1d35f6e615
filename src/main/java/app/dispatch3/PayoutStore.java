package app.dispatch3;

import entities.Request2;
import entities.RequestType;

import kotlin.jvm.internal.DefaultConstructorMarker;

import relays.StateRelay;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * The driver's payout requests by id, seeded with the PAYOUT requests among the session's current
 * ones and kept up to date by PayoutListConsumer (0 adds, 1 removes). changes holds the current
 * payouts and gets them again after each change.
 */
public final class PayoutStore {
    public final HashMap<String, Request2> payouts = new HashMap<>();
    public final StateRelay<List<Request2>> changes;

    public PayoutStore(Collection<?> requests, DefaultConstructorMarker marker) {
        for (Object item : requests) {
            Request2 request = (Request2) item;
            if (request.type == RequestType.PAYOUT) {
                payouts.put(request.id, request);
            }
        }
        this.changes = StateRelay.withDefault(new ArrayList<>(payouts.values()));
    }

    /** Sends the current payouts to the observers of changes. */
    public void notifyChanged() {
        changes.emit(new ArrayList<>(payouts.values()));
    }
}
