/*
 * Keeps a PayoutStore's payout map in step with request events, in the way fixed by the mode set
 * at construction. Mode 0 puts a payout-type Request2 under its id and ignores other types. Any
 * other mode removes the entry for a String id. A removal notifies only when an entry existed,
 * while every payout added notifies, even one replacing the same id.
 */
package app.orders2;

import app.dispatch3.PayoutStore;
import entities.Request2;
import entities.RequestType;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;

public final class PayoutListConsumer implements Consumer {
    public final int mode;
    public final PayoutStore store;

    public PayoutListConsumer(PayoutStore payoutStore, int i) {
        this.mode = i;
        this.store = payoutStore;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                PayoutStore payoutStore = this.store;
                Request2 request2 = (Request2) obj;
                if (request2.type == RequestType.PAYOUT) {
                    ((HashMap) payoutStore.payouts).put(request2.id, request2);
                    payoutStore.notifyChanged();
                    return;
                }
                return;
            case 1:
                PayoutStore payoutStore2 = this.store;
                if (((HashMap) payoutStore2.payouts).remove((String) obj) != null) {
                    payoutStore2.notifyChanged();
                    return;
                }
                return;
            default:
                String id = (String) obj;
                PayoutStore payoutStore3 = this.store;
                if (((HashMap) payoutStore3.payouts).remove(id) != null) {
                    payoutStore3.notifyChanged();
                    return;
                }
                return;
        }
    }
}
