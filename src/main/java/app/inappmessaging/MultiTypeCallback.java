/*
 * One class implements many callback interfaces and chooses its behaviour in apply, accept, test
 * and combine by the int kind fixed at construction, so each instance serves one role. It also
 * acts as the binder for header rows, showing a HeaderRow's text through the listener's
 * recaptchaHandle. A kind that a method's switch does not list falls to that method's default
 * branch, which casts the argument to that branch's type.
 */
package app.inappmessaging;

import adapter.ItemBinder;
import adapter.ItemCallback;
import adapter.ItemHandler;
import adapter.ItemListener;
import adapter.ListItem;

import api.BookingData;
import domain.OrderStatus;
import api.ResponseData;

import app.config.ConfigPair;
import app.pricing.RideStatusSets;
import app.profile.ProfileDocumentWrapper;
import app.wallet.flow.ScreenFlow;

import device.DeviceLog;
import device.ListAppender;

import app.model.LocationResolver;

import functions.Callback1;
import functions.Combiner2;
import functions.Consumer2;
import functions.Function3;
import functions.Predicate2;

import handlers.HeaderActionHandler;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import app.tuple.Pair2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Completable;

import result.Done;
import result.Failure;

import orders.Offer;
import orders.Order;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import support.MultiCallback;

import util.Pair;

import values.ValueHolder;

public final class MultiTypeCallback implements ItemHandler, ItemBinder<ListItem, ItemListener>, Predicate2, Callback1, Consumer2, Function3, MultiCallback, Combiner2 {
    /**
     * Selects the branch in every switch below; the ScreenFlow constructor sets it to 0, which
     * reaches each default branch.
     */
    public final int kind;

    public MultiTypeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object commonData, Object carIcons) {
        Collection commonData2 = (Collection) commonData;
        Collection carIcons2 = (Collection) carIcons;
        return new Pair2(commonData2, carIcons2);
    }

    public MultiTypeCallback(ScreenFlow adapter) {
        // The ScreenFlow argument is not stored; the instance behaves as kind 0.
        this.kind = 0;
    }

    @Override
    public Object apply(Object bookingResponse) {
        // Kinds 7, 10 and 11 unpack one half of a pair, 9 reads a ValueHolder, 23 passes an
        // Optional through, and 12 and 14 ignore their input and return an already completed
        // Completable.
        switch (this.kind) {
            case 6:
                // Optional.of throws NullPointerException on a null input, unlike kind 8, which
                // uses ofNullable and yields an empty Optional.
                return Optional.of(bookingResponse);
            case 7:
                return (ResponseData) ((Pair2) bookingResponse).second;
            case 8:
                return Optional.ofNullable(((ConfigPair) bookingResponse).second);
            case 9:
                return ((ValueHolder) bookingResponse).get();
            case 10:
                return (Integer) ((Pair) bookingResponse).first;
            case 11:
                return (LocationResolver) ((Pair) bookingResponse).second;
            case 12: {
                Offer offer = (Offer) bookingResponse;
                return RxJavaPlugins.onAssembly(Done.INSTANCE);
            }
            case 14: {
                Order order = (Order) bookingResponse;
                return RxJavaPlugins.onAssembly(Done.INSTANCE);
            }
            case 20: {
                Completable task;
                // A true flag gives a completed Completable and false gives one failing with
                // "Channel not selected"; a null Boolean throws NullPointerException on unboxing.
                if ((Boolean) bookingResponse) {
                    task = RxJavaPlugins.onAssembly(Done.INSTANCE);
                } else {
                    Exception error = new Exception("Channel not selected");
                    task = RxJavaPlugins.onAssembly(new Failure(error, 1));
                }
                return task;
            }
            case 21:
                return ((Order) bookingResponse).getStatus() == OrderStatus.TRANSFERRING;
            case 22:
                return ((Order) bookingResponse).getStatus() == OrderStatus.ARRIVED;
            case 23:
                return (Optional) bookingResponse;
            default:
                // The default turns a Collection into an Observable that emits each element in
                // iteration order, so a three-element list emits three items and then completes.
                return Observable.fromIterable((Collection) bookingResponse);
        }
    }

    @Override
    public void bind(ListItem clickItem, ItemListener clickListener) {
        // Only HeaderRow items may be bound here; any other row type throws ClassCastException.
        HeaderRow bookingResponse = (HeaderRow) clickItem;
        ((HeaderActionHandler) (ActionListener) clickListener).recaptchaHandle.show(bookingResponse.headerText);
    }

    @Override
    public void accept(Object bookingResponse) {
        // Kinds 4 and 5 log the throwable under two different messages; any other kind takes an
        // Order and marks it processed.
        switch (this.kind) {
            case 4: {
                Throwable bookingResponse2 = (Throwable) bookingResponse;
                DeviceLog.INSTANCE.error("Error while check is rooted", bookingResponse2);
                break;
            }
            case 5: {
                Throwable bookingResponse2 = (Throwable) bookingResponse;
                DeviceLog.INSTANCE.error("Error while check is emulator", bookingResponse2);
                break;
            }
            default:
                Order order = (Order) bookingResponse;
                order.processed = true;
                break;
        }
    }

    @Override
    public void handle(Object clock, ItemCallback listener) {
        if (clock == null) {
            ClickListener clockData = (ClickListener) listener;
            throw null;
        }
        throw new ClassCastException();
    }

    @Override
    public Object combine(Object u, Object t2, Object t3) {
        // Kind 3 passes the present values of t2 and then t3 to ListAppender instances (indexes 0
        // and 1) over list u, and returns that same list; the default returns the BookingData
        // unchanged and ignores t2 and t3.
        switch (this.kind) {
            case 3:
                List list = (List) u;
                Optional dialogOrderData = (Optional) t2;
                Optional dialogOrder = (Optional) t3;
                dialogOrderData.ifPresent(new ListAppender(0, list));
                dialogOrder.ifPresent(new ListAppender(1, list));
                return list;
            default:
                BookingData dialogOrderData2 = (BookingData) u;
                Boolean bool = (Boolean) t2;
                Optional empty = (Optional) t3;
                return dialogOrderData2;
        }
    }

    @Override
    public boolean test(Object documentWrapper) {
        // Kinds 18, 28 and the default return the Boolean as given and 19 negates it, each
        // throwing NullPointerException on null; 25 and 26 test for ARRIVED and TRANSFERRING, and
        // 27 tests membership in finishedStatuses.
        switch (this.kind) {
            case 2:
                ProfileDocumentWrapper documentWrapper2 = (ProfileDocumentWrapper) documentWrapper;
                return documentWrapper2.matchesValue(documentWrapper2.value);
            case 17:
                Offer offer = (Offer) documentWrapper;
                return offer.isAvailable();
            case 18:
                return (Boolean) documentWrapper;
            case 19:
                return !(Boolean) documentWrapper;
            case 25:
                Order order = (Order) documentWrapper;
                return order.getStatus() == OrderStatus.ARRIVED;
            case 26:
                Order order2 = (Order) documentWrapper;
                return order2.getStatus() == OrderStatus.TRANSFERRING;
            case 27:
                return RideStatusSets.finishedStatuses.contains(((Order) documentWrapper).getStatus());
            case 28:
                return (Boolean) documentWrapper;
            default:
                return (Boolean) documentWrapper;
        }
    }
}
