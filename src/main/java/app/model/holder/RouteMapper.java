/*
 * Maps each request from ToggleController's subjects to a lazy Completable. The controller work
 * runs only when flatMapCompletable subscribes, and an exception thrown by that work becomes the
 * Completable's error.
 */
package app.model.holder;

import model.Booking;
import model.PricedBooking;

import model.Money;


import io.reactivex.rxjava3.functions.Function;
import app.session.ChainedRunnable;
import app.crop.CropController;
import app.chatcache.DispatchTask;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Turns each value into a completable on {@link CropController}: {@code kind=0}
 * handles a {@link PricedBooking}, any other kind a {@link Money}.
 */
public final class RouteMapper implements Function {

    public final int kind;
    public final CropController repository;

    public RouteMapper(CropController repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 0: {
                PricedBooking event = (PricedBooking) arg;
                // Both parts are read now, so the runnable keeps the values this event carried.
                Money money = event.money;
                Booking booking = event.booking;
                CropController aCropController = this.repository;
                ChainedRunnable chain = new ChainedRunnable(aCropController, money, booking, 1);
                return RxJavaPlugins.onAssembly(new CompletableFromAction(chain));
            }
            default: {
                Money driverId = (Money) arg;
                CropController aCropController = this.repository;
                // DispatchTask kind 1 runs against the controller with the given Money when the
                // Completable is subscribed.
                DispatchTask task = new DispatchTask(1, aCropController, driverId);
                return RxJavaPlugins.onAssembly(new CompletableFromAction(task));
            }
        }
    }
}
