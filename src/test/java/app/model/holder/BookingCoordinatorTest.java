package app.model.holder;

import data.DataRepository;
import interactor.BookingInteractor;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.Optional;
import model.Booking;
import orders.Offer;
import orders.OrdersRepository;
import org.junit.Test;
import store.BookingStore;

/** A6.10: the latest offer and booking from the server are held, and each orders reload resets both. */
public class BookingCoordinatorTest {
    @Test
    public void latestOfferAndBookingResetOnOrdersReload() {
        DataRepository data = new DataRepository();
        OrdersRepository orders = new OrdersRepository();
        BookingCoordinator coordinator = new BookingCoordinator(new BookingInteractor(new BookingStore(data)), orders);
        TestObserver<Object> offers = coordinator.offers.test();
        TestObserver<Object> bookings = coordinator.bookings.test();

        Offer offer = new Offer(null);
        data.updates.onNext(offer);
        Booking booking = new Booking();
        data.updates.onNext(booking);
        offers.assertValues(Optional.of(offer), Optional.empty());
        bookings.assertValues(Optional.empty(), Optional.of(booking));

        orders.observe().onNext(new Object());
        offers.assertValueAt(2, Optional.empty());
        bookings.assertValueAt(2, Optional.empty());
    }
}
