package app.dispatch3;

import presenter.BaseSessionPresenter;

/**
 * Per-session switches of the driver's session and the order status being applied. status is the
 * domain.OrderStatus an update moves the order to, at time and location.
 */
public final class SessionFlags {
    public final BaseSessionPresenter owner;
    /** Set from the profile's DRIVER_CHANGE_ORDER_STATUS_HANG_TRAP feature. */
    public boolean hangTrapEnabled;
    public Object status;
    /** When and where the driver made the move (the request's stamp). */
    public Long time;
    public app.model.Location location;
    /** The cancellation fee the driver agreed to for the update (null: none). */
    public model.Amount fee;

    public SessionFlags(BaseSessionPresenter owner) {
        this.owner = owner;
    }
}
