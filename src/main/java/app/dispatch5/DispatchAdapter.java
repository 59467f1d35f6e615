/*
 * Packs many small RxJava callbacks into one class whose kind field chooses, in each interface
 * method, which body runs. Most apply kinds read one field off a screen, presenter or view model
 * and wrap it in an Optional or Maybe, while others flatten a vehicle list, turn a Single into a
 * Flowable, encode a request as JSON bytes or filter payment methods. The holder-bound kinds share
 * state through the holder: kind 2's accept writes holder.result, and once that is non-null kind
 * 1's test rejects every further value. The two-argument test ignores kind and compares Floats.
 */
package app.dispatch5;

import model.DriverVehicles;
import model.FeedState;
import app.model.Location;
import model.Notice;

import io.reactivex.rxjava3.core.Maybe;
import Yf.k;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.orders2.AmountPresenter;
import app.orders2.ChannelsViewModel;
import app.orders2.DetailsScreen;
import app.orders2.RecaptchaHolder;
import app.orders2.SendMoneyScreen;
import app.orders2.SetTimePresenter;
import app.orders2.TopUpPresenter;

import api.Request;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import payment.TopUpMethodsViewModel;


import analytics.Analytics;
import balance.BalanceScreen;
import wallet.SelectedCard;
import codec.JsonCodec;
import conversion.Converter;
import app.map.overlay.PredicateFilter;
import mapping.ValueMapper;
import mobilemoney.MobileMoneyScreen;
import results.ResultCallback;
import screen.Screen;
import signals.Signal;
import transaction.TransactionScreen;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class DispatchAdapter
        implements Function, BiPredicate, Consumer, P3.e_2, io.reactivex.rxjava3.functions.Predicate {

    // Selects which of the bodies below this instance runs.
    public final int kind;

    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    /** The screen that waits for a session update (kinds 0 to 2, ActionConsumer kind 20); else null. */
    public app.dispatch.DispatchHolder holder;

    public DispatchAdapter(app.dispatch.DispatchHolder holder, int kind) {
        this(kind);
        this.holder = holder;
    }

    /**
     * Kind 0 passes the session updates of the kind the holder waits for (any update when it names
     * none); kind 1 passes a carried value (an Optional) only while the holder has no result yet.
     */
    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 0: return holder.awaitedType == null || holder.awaitedType.isInstance(value);
            // Also stops passing once the holder's disposables have been disposed, so a torn-down
            // screen takes no late values.
            case 1: return holder.result == null && !holder.disposables.isDisposed();
            // Calling this on any kind but 0 or 1 throws.
            default: throw new IllegalStateException("DispatchAdapter kind " + kind + " tests nothing");
        }
    }

    @Override
    public Object apply(Object arg) {
        switch (kind) {
            case 0: return Optional.ofNullable(((BalanceScreen) arg).balance);
            case 1: return Optional.ofNullable(((TransactionScreen) arg).transaction);
            case 2: {
                Optional optional = (Optional) arg;
                // A null argument fails here with a NullPointerException carrying that message,
                // before map is reached.
                Objects.requireNonNull(optional, "optional is null");
                // A present Optional is mapped through ValueMapper kind 14, and an empty one takes
                // orElseGet's result instead; either must be an Observable or the cast throws.
                return (Observable) optional
                        .map(new ValueMapper(14))
                        .orElseGet(new k(0));
            }
            case 3: return ((FeedState) arg).updates;
            case 5: return ((Optional) arg).map(new Converter(3));
            case 6: {
                ArrayList vehicles = ((DriverVehicles) arg).vehicles;
                // A null list yields an empty Observable that completes at once, so downstream
                // sees no vehicles rather than an error; otherwise each vehicle is emitted in list
                // order.
                return vehicles != null ? Observable.fromIterable(vehicles) : RxJavaPlugins.onAssembly(ObservableEmpty.INSTANCE);
            }
            case 7: return ((Single) arg).toFlowable();
            case 10: {
                ResultCallback callbackslot = (ResultCallback) arg;
                // The callback is ignored; every call returns the same immutable empty list.
                return Collections.emptyList();
            }
            case 11: {
                Screen aScreen = (Screen) arg;
                // Any Screen that is not a TopUpPresenter throws ClassCastException here.
                return Optional.ofNullable(((TopUpPresenter) aScreen).topUpArgs.value);
            }
            case 12: {
                SetTimePresenter pres = (SetTimePresenter) arg;
                // Multiplies in long arithmetic, so 5 selected minutes gives 300000 without int
                // overflow; a null selection gives an empty Optional.
                return Optional.ofNullable(pres.selectedMinutes != null
                        ? (Long) (60_000L * (int) pres.selectedMinutes) : null);
            }
            case 13: {
                TopUpMethodsViewModel viewModel = (TopUpMethodsViewModel) arg;
                return Optional.ofNullable(viewModel.selectedMethod);
            }
            case 14: return Optional.ofNullable(((DetailsScreen) arg).details);
            case 15: {
                SelectedCard assignedCard = (SelectedCard) arg;
                // Answers true for every card.
                return Boolean.TRUE;
            }
            case 16: return Optional.ofNullable(((MobileMoneyScreen) arg).payment);
            case 17: return Optional.ofNullable(((TransactionScreen) arg).transaction);
            case 18: return ((RecaptchaHolder) arg).requests;
            // A null lastAmount gives an empty Maybe that completes without a value.
            case 19: return Maybe.fromOptional(Optional.ofNullable(((AmountPresenter) arg).lastAmount));
            case 20: return Optional.ofNullable(((BalanceScreen) arg).balance);
            case 21: return ((SendMoneyScreen) arg).cancelled;
            case 22: return ((ChannelsViewModel) arg).finishRequested;
            case 23: {
                Request request = (Request) arg;
                JsonCodec json = JsonCodec.INSTANCE;
                // The JSON text is encoded as UTF-8 bytes, and the Charset lookup runs on every
                // call.
                return json.encode(request).getBytes(Charset.forName("UTF-8"));
            }
            case 24: {
                List allPaymentMethods = (List) arg;
                // Builds a new list of the methods PredicateFilter kind 18 accepts, keeping their
                // order and leaving the input list unchanged.
                return (List) allPaymentMethods.stream()
                        .filter(new PredicateFilter(18))
                        .collect(Collectors.toList());
            }
            default: {
                // Every kind without its own case, such as 4, 8 or 9, lands here and expects a
                // Location.
                Location location = (Location) arg;
                return location.point;
            }
        }
    }

    @Override
    public boolean test(Object val1, Object val2) {
        // Same for every kind: null-aware equality, so two nulls match and a null never matches a
        // value; a non-Float argument throws ClassCastException.
        return Objects.equals((Float) val1, (Float) val2);
    }

    @Override
    public void accept(Object arg) {
        // Kind 2 acts only with a holder set; otherwise the switch below handles the value.
        if (holder != null && kind == 2) {
            // Kind 2: the awaited update came; its value (an Optional that holds one) is the result.
            Object value = ((Optional) arg).orElse(null);
            // Written even when null, so an empty Optional leaves kind 1 still passing later
            // values.
            holder.result = value;
            if (value != null) {
                // Only non-null values go to results, since RxJava subjects reject null items.
                holder.results.onNext(value);
            }
            return;
        }
        switch (kind) {
            // Kinds 8 and 9 check the argument type by casting and do nothing else.
            case 8: {
                Signal signal = (Signal) arg;
                return;
            }
            case 9: {
                Notice notice = (Notice) arg;
                return;
            }
            case 26: {
                Disposable disposable = (Disposable) arg;
                // Records one analytics event per call; the Disposable itself is not used.
                Analytics.track("DEV_Geo_Geocode_Used_On_Server");
                return;
            }
            case 27: {
                Disposable disposable = (Disposable) arg;
                Analytics.track("DEV_Geo_Geocode_Used_On_Platform");
                return;
            }
            default: {
                Disposable disposable = (Disposable) arg;
                // Every other kind reports the same event as kind 26.
                Analytics.track("DEV_Geo_Geocode_Used_On_Server");
                return;
            }
        }
    }
}
