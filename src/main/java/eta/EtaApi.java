package eta;

import io.reactivex.rxjava3.core.Completable;
import model.Money;

/** The backend call that sets the driver's ETA to the pickup of an offer's order. */
public interface EtaApi {
    /** Sets the ETA, in the unit the offer's pickupEta uses, for the order. */
    Completable setEta(Money orderId, long eta);
}
