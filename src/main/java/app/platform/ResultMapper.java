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

import lg.G_2;
import lg.N_2;
import lg.P_2;

public final class ResultMapper implements bg.h_2, bg.i_2 {
    public final int kind;

    public ResultMapper(int i) {
        this.kind = i;
    }

    public ResultMapper(FeatureModule featureModule, int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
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
    public final Object apply_2(Object obj) {
        int i = this.kind;
        if (i != 12) {
            switch (i) {
                case 0:
                case 1:
                    return (String) obj;
                case 3:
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
                    return collection.isEmpty() ? Optional.empty() : Optional.of((GroupItem) collection.iterator().next());
                case 16:
                    return ((GroupedItem) obj).item;
                case 17:
                    N_2 source = (N_2) obj;
                    ResultMapper keyMapper = new ResultMapper(11);
                    source.getClass();
                    int bufferSize = Yf.e_2.b;
                    dg.e_2.a(bufferSize, "bufferSize");
                    Yf.l_2 grouped = w2.B_2.m(new P_2(source, keyMapper, bufferSize, 0));
                    ResultMapper groupMapper = new ResultMapper(12);
                    grouped.getClass();
                    Yf.l_2 merged = w2.B_2.m(new G_2(grouped, groupMapper, 2));
                    ResultMapper profileMapper = new ResultMapper(13);
                    ResultMapper listMapper = new ResultMapper(14);
                    merged.getClass();
                    KeyValueCollector collector = new KeyValueCollector(8, listMapper, profileMapper);
                    Yf.t_2 collected = w2.B_2.n(new lg.e_2(merged, collector));
                    ObservableStep step = new ObservableStep(source, 0);
                    collected.getClass();
                    return w2.B_2.n(new mg.i_2(collected, step, 1));
                default:
                    switch (i) {
                        case 20:
                            return ((SelectedCard) ((CardEntry) obj).card).id;
                        case 21:
                            return new HashSet((List) obj);
                        case 22:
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
                            return Boolean.TRUE;
                        case 26:
                            return Optional.ofNullable(((SelectedCard) ((CardResponse) obj).card).secondaryValue);
                        case 27:
                            return Optional.ofNullable(((SelectedCard) ((CardResponse) obj).card).primaryValue);
                        case 28:
                            CardContainer container = (CardContainer) obj;
                            return Boolean.TRUE;
                        default:
                            return Optional.ofNullable(((SelectedCard) ((CardContainer) obj).card).primaryValue);
                    }
            }
        } else {
            N_2 group = (N_2) obj;
            Yf.t_2 single = group.C();
            ObservableStep step = new ObservableStep(group, 1);
            single.getClass();
            return w2.B_2.n(new mg.i_2(single, step, 1));
        }
    }
}
