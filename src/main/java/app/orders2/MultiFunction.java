/*
 * Bundles small RxJava callbacks (one-, two- and three-argument functions, a consumer, a predicate
 * and a factory method) into one class. The kind value picks the branch in the one- and
 * two-argument apply methods and in test. Kind 0 combines other kinds: it streams a list of
 * orders, maps each through a kind 1 instance to its payload timestamp, and reduces the results
 * with a kind 2 instance to the smallest. The consumer, the three-argument function and the
 * factory method ignore kind. Instances hold no state besides kind.
 */
package app.orders2;

import api.DriverStatus;
import app.model.Location;
import api.OptionalResult;
import app.protocol.PayloadInfo;
import api.Payment;
import api.PaymentStatus;
import app.protocol.RouteResponse;
import callbacks.ResultCallback;
import app.ui.command.PairedIntegers;
import geo.LocationProvider;
import locations.LocationWrapper;
import notifications.Notification;
import orders.Order;
import orders.OrderDetails;
import orders.OrderInfo;
import tracking.LocationSource;
import app.tuple.Pair2;
import app.tuple.Triple3;
import util.GeoUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableInterval;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableReduceMaybe;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Shared implementation of several small callbacks; {@link #kind} selects the behaviour.
 */
public final class MultiFunction implements Function, BiFunction, Consumer, Function3, Predicate, a6.d_2 {
   /**
    * A kind with no case of its own falls to the default branch of each switch, so the switch
    * never fails, though the default branch's casts may.
    */
   public final int kind;

   public MultiFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public Object apply(Object first, Object second) {
      switch(this.kind) {
      case 2:
         // This is the reducer for kind 0: it keeps the smaller of two Long timestamps, so 30, 10
         // and 20 reduce to 10. A null timestamp throws NullPointerException on unboxing.
         return Math.min(((Long)first).longValue(), ((Long)second).longValue());
      case 4: {
         Pair2 pair = (Pair2)first;
         OrderDetails details = (OrderDetails)second;
         // Joins an Integer pair with order details into one triple; the casts throw if the pair's
         // parts are not Integer.
         return new Triple3((Integer)pair.first, (Integer)pair.second, details);
      }
      case 7: {
         Integer firstValue = (Integer)first;
         Integer secondValue = (Integer)second;
         return new Pair2(firstValue, secondValue);
      }
      default: {
         // Returns the details unchanged. The callback is only cast and never used, so a second
         // argument that is not a ResultCallback still throws ClassCastException.
         OrderDetails details = (OrderDetails)first;
         ResultCallback callback = (ResultCallback)second;
         return details;
      }
      }
   }

   @Override
   public Object apply(Object value) {
      switch(this.kind) {
      case 0: {
         // Earliest timestamp of the given orders
         Observable orders = Observable.fromIterable((List)value);
         MultiFunction timestamps = new MultiFunction(1);
         Observable mapped = RxJavaPlugins.onAssembly(new ObservableMap(orders, timestamps));
         MultiFunction minimum = new MultiFunction(2);
         // For an empty list the reduce gives an empty Maybe, so callers get no value rather than
         // an error; a single order yields its own timestamp.
         return RxJavaPlugins.onAssembly(new ObservableReduceMaybe(mapped, minimum));
      }
      case 1:
         // The order's payload must be a PayloadInfo, or the cast throws.
         return ((PayloadInfo)((Order)value).payload).timestamp;
      case 3: {
         ArrayList points = ((RouteResponse)value).points;
         // A missing point list is converted as an empty list, so GeoUtils.convert never receives
         // null from this branch.
         return GeoUtils.convert(points == null ? new ArrayList<>() : points);
      }
      case 5:
         return ((Collection)value).size();
      case 6:
         return ((Set)value).size();
      case 9: {
         Collection collection = (Collection)value;
         Observable result;
         // An empty collection is emitted once and the stream completes, with no timer started.
         if (collection.isEmpty()) {
            result = Observable.just(collection);
         } else {
            TimeUnit unit = TimeUnit.MINUTES;
            Scheduler scheduler = Schedulers.computation();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // Otherwise an interval on the computation scheduler ticks at once and then every
            // minute until disposed. Each tick is mapped through a CollectionFilter built over the
            // same collection.
            Observable ticks = RxJavaPlugins.onAssembly(new ObservableInterval(Math.max(0L, 0L), Math.max(0L, 1L), unit, scheduler));
            CollectionFilter filter = new CollectionFilter(collection);
            result = RxJavaPlugins.onAssembly(new ObservableMap(ticks, filter));
         }

         return result;
      }
      case 10:
         // Optional.of throws NullPointerException on null, so cases 10, 11 and 13 need a non-null
         // value.
         return Optional.of((credit.CreditConfig)value);
      case 11:
         return Optional.of((data.LevelsData)value);
      case 13:
         return Optional.of((String)value);
      case 23:
         return ((domain.PaymentNotification)value).payment;
      case 28:
         // A payment update (DriverSessionPresenter.paymentUpdates) as the order it paid.
         return ((protocol.OrderUpdate)value).order;
      case 25: {
         OptionalResult result = (OptionalResult)value;
         // A present result becomes a one-item Maybe and an absent one an empty Maybe. Maybe.just
         // rejects null, so a present result must carry a value.
         return result.present.booleanValue() ? Maybe.just(result.value) : RxJavaPlugins.onAssembly(MaybeEmpty.INSTANCE);
      }
      case 26:
      case 27: {
         // A code payment's answer (Pix 26, Fawry 27; money is "minor-units currency") as the order to pay with its code.
         String code = kind == 26 ? ((pix.PixTopUpResult)value).actionData : ((fawry.FawryTopUpResult)value).actionData;
         // The money text is split on single spaces: "1500 ABC" gives amount 1500 and currency
         // "ABC", while "250" gives amount 250 and a null currency. A non-numeric first token
         // makes Long.parseLong throw NumberFormatException.
         String[] money = String.valueOf(((wallet.PaymentOutcome)value).money).split(" ");
         model.PaymentId id = new model.PaymentId(code);
         long amount = Long.parseLong(money[0]);
         String currency = money.length > 1 ? money[1] : null;
         // The same action code is used both as the payment id and as the code the payment
         // carries.
         return kind == 26 ? new pix.PixPayment(id, amount, currency, code) : new fawry.FawryPayment(id, amount, currency, code);
      }
      default: {
         Location location = (Location)value;
         // The default branch wraps a Location's point.
         return new LocationWrapper(location.point);
      }
      }
   }

   @Override
   public void accept(Object value) {
      // The value is cast and then discarded: a value that is not a Notification throws
      // ClassCastException, and any other value has no effect.
      Notification notification = (Notification)value;
   }

   @Override
   public Object apply(Object status, Object first, Object second) {
      DriverStatus driverStatus = (DriverStatus)status;
      Optional firstValue = (Optional)first;
      Optional secondValue = (Optional)second;
      // Empty optionals become null integers in the SubscriptionInfo; present values must be
      // Integer.
      return new commands.SubscriptionInfo(driverStatus, (Integer)firstValue.orElse(null), (Integer)secondValue.orElse(null));
   }

   @Override
   public Object e(ta.e_2 container) {
      Set versions = container.a(a6.r_2.a(k7.a_2.class));
      k7.c_2 registrar = k7.c_2.c;
      // The shared instance is created lazily. The field is read once without a lock and again
      // inside the class lock, so a thread that waited behind another reuses the instance stored
      // there instead of replacing it.
      if (registrar == null) {
         synchronized(k7.c_2.class) {
            registrar = k7.c_2.c;
            if (registrar == null) {
               registrar = new k7.c_2(0);
               k7.c_2.c = registrar;
            }
         }
      }

      // Each call returns a new k7.b_2 built from the set read from the container and the one
      // shared instance.
      return new k7.b_2(versions, registrar);
   }

   @Override
   public boolean test(Object value) {
      switch(this.kind) {
      case 15:
         // Passes the Boolean through; a null value throws NullPointerException on unboxing.
         return (Boolean)value;
      case 24: {
         PaymentStatus status = ((Payment)value).status;
         // Lets a payment through only when its status is neither PROCESSING nor PROCESSING_3DS,
         // so payments still in progress are filtered out.
         return status != PaymentStatus.PROCESSING_3DS && status != PaymentStatus.PROCESSING;
      }
      default:
         return (Boolean)value;
      }
   }
}
