package app.model.holder;

import model.Booking;
import model.PricedBooking;

import model.Money;

import w2.B_2;

import bg.h_2;
import app.session.ChainedRunnable;
import crop.CropController;
import app.chatcache.DispatchTask;

/**
 * Turns each value into a completable on {@link CropController}: {@code kind=0}
 * handles a {@link PricedBooking}, any other kind a {@link Money}.
 */
public final class RouteMapper implements h_2 {

    public final int kind;
    public final CropController repository;

    public RouteMapper(CropController repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    /**
     * Each value becomes a completable built through B_2.j. A value of the wrong type for the kind
     * throws ClassCastException.
     */
    @Override
    public final Object apply_2(Object arg) {
        switch (kind) {
            case 0: {
                PricedBooking event = (PricedBooking) arg;
                // The PricedBooking is split so that ChainedRunnable kind 1 receives the money and
                // the booking separately.
                Money money = event.money;
                Booking booking = event.booking;
                CropController aCropController = this.repository;
                ChainedRunnable chain = new ChainedRunnable(aCropController, money, booking, 1);
                return B_2.j(new hg.f_2(chain, 2));
            }
            default: {
                Money driverId = (Money) arg;
                CropController aCropController = this.repository;
                // The Money goes to DispatchTask kind 1 unchanged.
                DispatchTask task = new DispatchTask(1, aCropController, driverId);
                return B_2.j(new hg.f_2(task, 2));
            }
        }
    }
}
