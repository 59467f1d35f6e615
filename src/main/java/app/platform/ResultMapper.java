/*
 * One class implementing both Function and Predicate for many small stream steps, with kind
 * choosing the behavior. The predicates filter optionals, payment options and cards. The mappers
 * unwrap KeyedValue, GroupedItem and card wrappers into fields or Optionals. Kinds 11 to 14 serve
 * kind 17, which groups a GroupedObservable by groupKey, gathers each group into a list with kind
 * 12, and collects the groups into a map through kinds 13 and 14. Calling the method that does not
 * match a kind falls into a default branch and its casts.
 */
package app.platform;

import app.cardcontainer.CardContainer;
import app.cardresponse.CardResponse;
import app.cardresult.CardResult;
import app.cards.CardEntry;
import app.cards.SelectedCard;
import app.cardstate.CardState;
import app.grouping.GroupItem;
import app.grouping.GroupedItem;
import app.modules.FeatureModule;
import app.payments.CardStatus;
import app.payments.DeleteCardResult;
import app.payments.GatewayPaymentOption;
import domain.PaymentMethod2;
import app.payments.PaymentOption;
import app.payments.PaymentProfile;
import app.payments.PaymentType;
import app.query.QueryResult;
import app.streams.ObservableStep;
import app.targets.Target;
import app.util.KeyedValue;
import app.wiring.KeyValueCollector;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import io.reactivex.rxjava3.observables.GroupedObservable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCollectSingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableGroupBy;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.util.HashMapSupplier;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ResultMapper implements Function, Predicate {
    public final int kind;

    public ResultMapper(int i) {
        this.kind = i;
    }

    /**
     * The FeatureModule argument is ignored; only kind is kept.
     */
    public ResultMapper(FeatureModule featureModule, int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        // Kind 2 keeps present Optionals holding a Target, and 5 keeps PAY_GATE options. Kind 18
        // keeps cards whose status is not EXPIRED, and any other kind keeps cards that are not
        // hidden.
        switch (this.kind) {
            case 2:
                Optional optional = (Optional) obj;
                return optional.isPresent() && (optional.get() instanceof Target);
            case 5:
                return ((PaymentOption) obj).type == PaymentType.PAY_GATE;
            case 18:
                return !(((SelectedCard) ((CardEntry) obj).card).status == CardStatus.EXPIRED);
            default:
                return !((SelectedCard) ((CardEntry) obj).card).hidden;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        if (i != 12) {
            switch (i) {
                case 0:
                case 1:
                    return (String) obj;
                case 3:
                    // Expects a present Optional; an empty one makes Optional.get throw
                    // NoSuchElementException.
                    return (Target) ((Optional) obj).get();
                case 4:
                    return new QueryResult((List) obj);
                case 6:
                    return (GatewayPaymentOption) ((PaymentOption) obj);
                case 7:
                    return Optional.ofNullable(((SelectedCard) ((CardState) obj).card).primaryValue);
                case 8:
                    return Optional.ofNullable(((SelectedCard) ((CardState) obj).card).secondaryValue);
                case 9:
                    return (PaymentMethod2) ((KeyedValue) obj).key;
                case 10:
                    return (Map) ((KeyedValue) obj).value;
                case 11:
                    return ((GroupedItem) obj).groupKey;
                case 13:
                    return (PaymentProfile) ((KeyedValue) obj).key;
                case 14:
                    return (List) ((KeyedValue) obj).value;
                case 15:
                    Collection collection = (Collection) obj;
                    // Yields the first element in the collection's iteration order, or an empty
                    // Optional for an empty collection. That element must be a GroupItem or the
                    // cast fails.
                    return collection.isEmpty() ? Optional.empty() : Optional.of((GroupItem) collection.iterator().next());
                case 16:
                    return ((GroupedItem) obj).item;
                case 17:
                    GroupedObservable source = (GroupedObservable) obj;
                    ResultMapper keyMapper = new ResultMapper(11);
                    source.getClass();
                    int bufferSize = Flowable.bufferSize();
                    ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                    // Groups the source items by groupKey (kind 11), keeping the items themselves
                    // as values, without delaying errors, and with the default Flowable buffer
                    // size, which verifyPositive checks.
                    Observable grouped = RxJavaPlugins.onAssembly(new ObservableGroupBy(source, keyMapper, Functions.identity(), bufferSize, false));
                    ResultMapper groupMapper = new ResultMapper(12);
                    grouped.getClass();
                    Observable merged = RxJavaPlugins.onAssembly(new ObservableFlatMapSingle(grouped, groupMapper, false));
                    ResultMapper profileMapper = new ResultMapper(13);
                    ResultMapper listMapper = new ResultMapper(14);
                    merged.getClass();
                    KeyValueCollector collector = new KeyValueCollector(8, listMapper, profileMapper);
                    // Each group becomes a list through kind 12. The results are collected into a
                    // new HashMap by a KeyValueCollector built from kinds 14 and 13.
                    // ObservableStep mode 0 then maps the finished map together with the source.
                    Single collected = RxJavaPlugins.onAssembly(new ObservableCollectSingle(merged, HashMapSupplier.asSupplier(), collector));
                    ObservableStep step = new ObservableStep(source, 0);
                    collected.getClass();
                    return RxJavaPlugins.onAssembly(new SingleMap(collected, step));
                default:
                    switch (i) {
                        case 20:
                            return ((SelectedCard) ((CardEntry) obj).card).id;
                        case 21:
                            // Duplicates collapse: a list [a, a, b] becomes a two-element set.
                            return new HashSet((List) obj);
                        case 22:
                            // Scans the results in order. Ordinal 0 returns ERROR at once, ordinal
                            // 2 returns CARD_HAS_ACTIVE_PAYMENTS at once, ordinal 1 continues, and
                            // any other ordinal throws. An empty list, or one holding only ordinal
                            // 1 entries, gives OK. For example, ordinals [1, 2, 0] give
                            // CARD_HAS_ACTIVE_PAYMENTS because the 2 is seen before the 0.
                            Iterator it = ((List) obj).iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    int ordinal = ((DeleteCardResult) it.next()).ordinal();
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            if (ordinal == 2) {
                                                return DeleteCardResult.CARD_HAS_ACTIVE_PAYMENTS;
                                            }
                                            throw new IllegalArgumentException("Unknown type of DeleteCardResult");
                                        }
                                    } else {
                                        return DeleteCardResult.ERROR;
                                    }
                                } else {
                                    return DeleteCardResult.OK;
                                }
                            }
                        case 23:
                            return Optional.ofNullable(((SelectedCard) ((CardResult) obj).card).primaryValue);
                        case 24:
                            return Optional.ofNullable(((SelectedCard) ((CardResult) obj).card).secondaryValue);
                        case 25:
                            CardResponse response = (CardResponse) obj;
                            // Kinds 25 and 28 only cast their input, so a wrong type throws
                            // ClassCastException; otherwise they always return TRUE.
                            return Boolean.TRUE;
                        case 26:
                            return Optional.ofNullable(((SelectedCard) ((CardResponse) obj).card).secondaryValue);
                        case 27:
                            return Optional.ofNullable(((SelectedCard) ((CardResponse) obj).card).primaryValue);
                        case 28:
                            CardContainer container = (CardContainer) obj;
                            return Boolean.TRUE;
                        default:
                            // Reached by kind 19, by any kind above 28 or below 0, and by the
                            // predicate-only kinds 2, 5 and 18.
                            return Optional.ofNullable(((SelectedCard) ((CardContainer) obj).card).primaryValue);
                    }
            }
        } else {
            // Kind 12 turns one group into a Single of its items as a list, then maps that list
            // with ObservableStep mode 1, which holds the group.
            GroupedObservable group = (GroupedObservable) obj;
            Single single = group.toList();
            ObservableStep step = new ObservableStep(group, 1);
            single.getClass();
            return RxJavaPlugins.onAssembly(new SingleMap(single, step));
        }
    }
}
