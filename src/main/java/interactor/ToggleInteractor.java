package interactor;

import io.reactivex.rxjava3.subjects.PublishSubject;
import transport.Connection;

/**
 * The driver's toggle and the requests around it: chargeRequests carries the priced bookings
 * ({@code model.PricedBooking}) and moneyRequests the ids ({@code model.Money}) ToggleController
 * hands on; api writes a {@code model.ToggleRequest} to the backend. requested is what the driver
 * last asked for, kept when the request could not be sent, so it can go out again.
 */
public final class ToggleInteractor {
    public final PublishSubject chargeRequests = PublishSubject.create();
    public final PublishSubject moneyRequests = PublishSubject.create();
    public final Api api;
    public volatile Boolean requested;

    public ToggleInteractor(Connection client) {
        this.api = new Api(client);
    }

    /** The backend calls of the toggle. */
    public static final class Api {
        public final Connection client;

        public Api(Connection client) {
            this.client = client;
        }
    }
}
