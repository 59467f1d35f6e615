/*
 * Dispatches one Function implementation across many unrelated conversions. The constructor fixes
 * a case number and a captured target object. Each apply call casts its argument and that target
 * to the types the chosen case expects, then builds a value, emits an update or opens a screen.
 * Cases 0 to 22 are matched explicitly, and any other number falls through to the work-running
 * branch. A target or argument of the wrong type for a case fails with a ClassCastException when
 * apply runs, not at construction, so each case number must be paired with a matching target.
 */
package app.numberformat;

import actions.PageAction;
import actions.PageActionType;

import app.deck.DeckSelector;
import app.dispatch5.DispatchAdapter;
import app.dispatch5.MainScreenFactory;
import app.dispatch5.NavigateToActivityConsumer;
import app.dispatch7.CardStore;
import app.map.overlay.PredicateFilter;
import app.orders.model.OrderKey;
import app.orders.model.TransactionType;
import app.orders2.LoginController;
import app.orders2.PaymentPresenter;
import app.platform.WorkAdapter;
import app.pricing.TripPricingFunction;
import app.runtime.NotificationRelay;
import app.screen.ScreenFeature;
import app.screen.factory.ActivityLauncher;
import app.screen.factory.ListScreenSupplier;
import app.screen.factory.ScreenContext;
import app.ui.command.DriverMapCommand;

import async.AsyncSource;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import asyncmap.MappedValue;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import base.BaseEntry;

import carditems.CardItem;
import cardmodel.Card;
import cardmodel.CardEntry;
import cards.CardListModel;

import conversion.StatusConverter;

import model.Amount;
import core.DataUpdate;
import model.Money;
import app.domain.ChargeRule;

import deckui.DeckHolder;
import decks.Deck;
import decks.DeckKind;

import util.TextJoiner;

import dto.CardStatus;
import dto.CardType;
import dto.ConfigUpdate;
import dto.NotificationUpdate;
import domain.OrderStatus;
import dto.PushUpdate;
import dto.Recipient;
import dto.StateUpdate;
import dto.SyncUpdate;
import api.TimingEntry;
import api.ChargeKind;
import api.BalanceDirection;

import formatting.NumberFormats;

import history.TransactionFilter;

import links.PageLink;

import app.model.LocationResolver;

import mapping.LocationMapper;

import ordering.KeySelector;

import pairs.Holder;

import recipients.RecipientItem;
import recipients.SearchMode;

import relays.ConfigRelay;
import relays.PushRelay;
import relays.StateRelay;
import relays.SyncRelay;

import routing.LinkMatcher;
import routing.RouteRegistry;

import sorting.LongKeySelector;

import sync.UpdateRelay;

import text.Concat;

import util.SortSpec;
import util.Texts;

import web.LinkHandler;

import work.WorkItem;

import workrun.WorkRunner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

// A single Function class whose behaviour is selected by caseId.
public final class CaseMapper implements Function
{
    /**
     * Selects the branch of apply; it never changes after construction, so one instance always
     * performs the same conversion.
     */
    public final int caseId;
    /**
     * Object the selected branch works on; its expected type differs per case, and case 14 does
     * not read it at all.
     */
    public final Object target;

    public CaseMapper(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.caseId;
        Object target = this.target;
        // Cases 7 and 9 ignore the argument and return the target unchanged, so the function acts
        // as a constant supplier of the captured list or number.
        switch (i) {
            case 0:
                FormatKey formatKey = (FormatKey) obj;
                NumberFormatter2 numberFormatter2 = (NumberFormatter2) target;
                // getClass() is called only for its side effect: a null target throws
                // NullPointerException here, before any work is done.
                numberFormatter2.getClass();
                // Builds a new decimal format on every call from the target's symbols and the
                // key's minimum and maximum fraction digits, with the same trailing true flag that
                // formatNumber passes for its per-key formats.
                return NumberFormats.create(FormatStyle.DECIMAL, numberFormatter2.symbols, formatKey.minFractionDigits, formatKey.maxFractionDigits, true);
            case 1:
                ChargeRule pricingGroup = (ChargeRule) obj;
                Collection collection = pricingGroup.items;
                // A null items collection is treated as empty, so the result is an empty list
                // rather than an exception; each item is mapped with the group and the captured
                // amount, filtered, collected, and the list is passed through a final extractor.
                return (List) (collection == null ? Stream.empty() : collection.stream()).map(new TripPricingFunction(1, pricingGroup, (Amount) target)).filter(new PredicateFilter(4)).collect(Collectors.collectingAndThen(Collectors.toList(), new ValueExtractor(6)));
            case 2:
                String link = (String) obj;
                LinkHandler linkHandler = (LinkHandler) target;
                linkHandler.getClass();
                // Resolves the link against the registry's current routes; only a match emits a
                // LOAD_PAGE_BODY action, and the returned Boolean reports whether that happened.
                PageLink pageLink = LinkMatcher.match(link, RouteRegistry.getInstance().routes);
                boolean handled = false;
                if (pageLink != null) {
                    PageActionType actionType = PageActionType.LOAD_PAGE_BODY;
                    PageAction pageAction = new PageAction(actionType, pageLink);
                    linkHandler.controller.actions.emit(pageAction);
                    handled = true;
                }
                return Boolean.valueOf(handled);
            case 3:
                DeckKind deckKind = (DeckKind) obj;
                // A kind missing from the captured map yields an empty stream instead of null.
                List list = (List) ((Map) target).get(deckKind);
                return list == null ? Stream.empty() : list.stream();
            case 4:
                return StatusConverter.convert((OrderStatus) obj, ((ScreenFeature) target).current());
            case 5:
                // Both deck cases build a selector from the deck's config; case 6 reaches the deck
                // through its holder.
                return new DeckSelector(((Deck) target).config);
            case 6:
                return new DeckSelector(((DeckHolder) target).deck.config);
            case 7:
                return (ArrayList) target;
            case 8:
                ((UpdateRelay) target).updates.emit((DataUpdate) obj);
                return Boolean.TRUE;
            case 9:
                return (Long) target;
            case 10:
                TimingEntry timingEntry = (TimingEntry) obj;
                LocationMapper locationMapper = (LocationMapper) target;
                locationMapper.getClass();
                // A category other than ORDER_AUTHORIZATION_WALLET is only reported to the error
                // sink, not thrown, so the entry is still converted below with type AUTHORIZATION.
                if (timingEntry.category != ChargeKind.ORDER_AUTHORIZATION_WALLET) {
                    StringBuilder sb = new StringBuilder("Wrong category of authorization transaction. TransactionCategory = ");
                    sb.append(timingEntry.category);
                    locationMapper.errors.report(new IllegalArgumentException(sb.toString()));
                }
                // The entry yields two amounts, one from its value and currency and one built from
                // the whole entry; OrderKey receives the whole-entry amount first and the value
                // amount second, the same order case 11 uses.
                Amount amount = new Amount(timingEntry.value, timingEntry.currency);
                Money money = timingEntry.money;
                Amount fullAmount = new Amount(timingEntry);
                TransactionType transactionType = TransactionType.AUTHORIZATION;
                ChargeKind category = timingEntry.category;
                BalanceDirection direction = timingEntry.direction;
                long timestamp = timingEntry.timestamp;
                String comment = timingEntry.comment;
                return new OrderKey(money, fullAmount, amount, transactionType, category, direction, timestamp, comment);
            case 11:
                TimingEntry entry = (TimingEntry) obj;
                ((LocationResolver) target).getClass();
                Money entryMoney = entry.money;
                Amount entryAmount = new Amount(entry);
                Amount valueAmount = new Amount(entry.value, entry.currency);
                ChargeKind entryCategory = entry.category;
                BalanceDirection credit = BalanceDirection.CREDIT;
                TransactionType topUp = TransactionType.TOP_UP;
                TransactionType payment = TransactionType.PAYMENT;
                // Derived from the category's ordinal; without a category only the direction decides
                TransactionType resolvedType;
                // For example, a null category with CREDIT direction gives TOP_UP, while a null
                // category with any other direction, including a null direction, gives PAYMENT.
                if (entryCategory == null) {
                    if (entry.direction == credit) {
                        resolvedType = topUp;
                    } else {
                        resolvedType = payment;
                    }
                } else {
                    // Ordinal 1 maps to TOP_UP, ordinals 16 and 32 to FINE, ordinal 39 to TOP_UP
                    // only when the direction is CREDIT, and every other ordinal to PAYMENT;
                    // reordering the ChargeKind constants changes these results.
                    int ordinal = entryCategory.ordinal();
                    if (ordinal == 1) {
                        resolvedType = topUp;
                    } else if (ordinal != 16 && ordinal != 32) {
                        if (ordinal == 39 && entry.direction == credit) {
                            resolvedType = topUp;
                        } else {
                            resolvedType = payment;
                        }
                    } else {
                        resolvedType = TransactionType.FINE;
                    }
                }
                ChargeKind categoryValue = entry.category;
                BalanceDirection directionValue = entry.direction;
                long entryTimestamp = entry.timestamp;
                String entryComment = entry.comment;
                return new OrderKey(entryMoney, entryAmount, valueAmount, resolvedType, categoryValue, directionValue, entryTimestamp, entryComment);
            case 12:
                List listItems = (List) obj;
                PaymentPresenter paymentPresenter = (PaymentPresenter) target;
                ScreenContext screenContext = paymentPresenter.navigator;
                screenContext.getClass();
                // Opens the list screen through the presenter's router and wraps the result in a
                // mapping step passed through RxJavaPlugins.onAssembly, so any installed assembly
                // hook sees it.
                return RxJavaPlugins.onAssembly(new MappedValue(0, screenContext.router.open(paymentPresenter, new ListScreenSupplier(screenContext, listItems, 0), new NavigateToActivityConsumer(screenContext, 28)), new DispatchAdapter(13)));
            case 13:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                LoginController loginController = (LoginController) target;
                // When the flag is true, the SHOW_BACKGROUND_RESTRICTION_RESOLVE command is
                // handled first and the resolve result of the background restrictions is returned;
                // otherwise the controller launches through a MainScreenFactory on its screen
                // context.
                if (booleanValue) {
                    loginController.handle(DriverMapCommand.SHOW_BACKGROUND_RESTRICTION_RESOLVE);
                    return loginController.settings.backgroundRestrictions().resolve();
                }
                ScreenContext loginScreens = loginController.screenContext;
                loginScreens.getClass();
                return loginScreens.launch(loginController, new MainScreenFactory(loginScreens, 7), new ActivityLauncher(loginScreens, 11));
            case 14:
                // Ignores both argument and target; it orders by the long key, breaks ties with
                // the second key, and reversed() flips the whole combined order, so the largest
                // long key comes first.
                return new SortSpec(Comparator.comparingLong(new LongKeySelector(4)).thenComparing(new KeySelector(19)).reversed());
            case 15:
                // Pairs the money stored in the holder with the transaction type passed in.
                return new TransactionFilter((Money) ((Holder) target).value, (TransactionType) obj);
            case 16:
                ((NotificationRelay) target).updates.emit((NotificationUpdate) obj);
                return Boolean.TRUE;
            case 17:
                ((PushRelay) target).updates.emit((PushUpdate) obj);
                return Boolean.TRUE;
            case 18:
                Recipient recipient = (Recipient) obj;
                Money recipientMoney = recipient.money;
                String recipientName = recipient.name;
                SearchMode searchMode = (SearchMode) target;
                // BY_PHONE_NUMBER shows the recipient's phone number; any other mode, including a
                // null target, uses the login.
                return new RecipientItem(recipientMoney, recipientName, searchMode == SearchMode.BY_PHONE_NUMBER ? recipient.phoneNumber : recipient.login);
            case 19:
                ((StateRelay) target).updates.emit((StateUpdate) obj);
                return Boolean.TRUE;
            case 20:
                ((SyncRelay) target).updates.emit((SyncUpdate) obj);
                return Boolean.TRUE;
            case 21:
                ((ConfigRelay) target).updates.emit((ConfigUpdate) obj);
                return Boolean.TRUE;
            case 22:
                Collection entries = (Collection) obj;
                CardListModel cardListModel = (CardListModel) target;
                cardListModel.getClass();
                // Only the first entry of the collection is used; an empty collection throws
                // NoSuchElementException from next().
                CardEntry cardEntry = (CardEntry) entries.iterator().next();
                Collection groupEntries = ((CardStore) cardListModel.repository.store).findByGroup(cardEntry.getGroupId());
                List selectedIds = cardListModel.selectedIds;
                // true when an active card of the group is among the selected ids
                boolean activeSelected = false;
                // A null or empty selection skips the scan, leaving activeSelected false.
                if (selectedIds != null && !selectedIds.isEmpty()) {
                    for (Object groupItem : groupEntries) {
                        Card groupCard = (Card) ((CardEntry) groupItem).value;
                        if (groupCard.active && selectedIds.contains(groupCard.id)) {
                            activeSelected = true;
                            break;
                        }
                    }
                }
                // noSelection, selectionMissing and pending are computed from the same group
                // lookup, so exactly one of noSelection or a non-null selectedEntry or
                // selectionMissing describes the group.
                boolean noSelection = selectedIds == null || selectedIds.isEmpty();
                Collection sameGroupEntries = ((CardStore) cardListModel.repository.store).findByGroup(cardEntry.getGroupId());
                // first entry of the group whose card is selected
                BaseEntry selectedEntry = null;
                if (!noSelection) {
                    for (Object candidateItem : sameGroupEntries) {
                        CardEntry candidate = (CardEntry) candidateItem;
                        if (selectedIds.contains(((Card) candidate.value).id)) {
                            selectedEntry = candidate;
                            break;
                        }
                    }
                }
                // selectionMissing is true only when some ids are selected but none belongs to
                // this group; pending also requires the first selected card of the group to be
                // ACCEPTED_PENDING.
                boolean selectionMissing = !noSelection && selectedEntry == null;
                boolean pending = selectedEntry != null && ((Card) selectedEntry.value).status == CardStatus.ACCEPTED_PENDING;
                String groupId = cardEntry.getGroupId();
                Card card = (Card) cardEntry.value;
                CardType cardType = card.type;
                String maskedNumber = Concat.of("* ", card.lastDigits);
                String expiry;
                // Expiry is joined as month, slash, year only when both parts have text; if either
                // part is missing, the item gets a null expiry.
                if (Texts.hasText(card.expiryMonth) && Texts.hasText(card.expiryYear)) {
                    expiry = TextJoiner.join(card.expiryMonth, "/", card.expiryYear);
                } else {
                    expiry = null;
                }
                boolean expired = card.status == CardStatus.EXPIRED;
                return new CardItem(groupId, cardType, maskedNumber, expiry, selectionMissing, pending, noSelection, expired, activeSelected);
            default:
                // Any caseId not listed above, including negative ones, lands here; the work item
                // is applied through a SingleMap over an async source built from the runner and
                // passed to runOn with the runner's scheduler.
                WorkItem workItem = (WorkItem) obj;
                WorkRunner workRunner = (WorkRunner) target;
                workRunner.getClass();
                AsyncSource source = AsyncSource.from(workRunner).runOn(workRunner.scheduler);
                // A null work item fails here immediately rather than later, when the mapping
                // runs.
                workItem.getClass();
                return RxJavaPlugins.onAssembly(new SingleMap(source, new WorkAdapter(workItem, 16)));
        }
    }
}
