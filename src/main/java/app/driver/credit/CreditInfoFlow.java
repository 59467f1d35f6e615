/*
 * Drives two screens from one class, chosen by kind: kind 0 is the credit balance screen backed by
 * CreditInfoState, and any other kind is a trip list grouped by day backed by TripListPresenter.
 * createState wires each presenter's bindings to host views, events turns their clicks into
 * actions through an ActionStore, and reduce applies incoming events to the presenter.
 * buildEventStream tracks the bound view in viewRef for as long as the stream is subscribed. A
 * balance that arrives while no view is bound is kept in pendingBalance and replayed on the next
 * subscription.
 */
package app.driver.credit;

import app.numberformat.MoneyFormatter;
import app.numberformat.SwitchSupplier;
import app.numberformat.ValueExtractor;

import app.urls.ActionStore;

import binding.ButtonBinding;
import binding.DialogBinding;
import binding.ListBinding;
import binding.IconBinding;
import binding.PresenterBase;
import binding.TextBinding;
import binding.ToggleBinding;
import binding.ValueBinding;

import components.DriverComponent;

import dialogactions.ActionItem;

import dialogs.Dispatcher;

import driver.bubble.EventSupplier;

import app.ui.command.ObjectEvent;
import app.ui.command.BalanceCommand;
import events.PayloadEvent;
import events.PayloadKind;

import screenbase.FeatureBase;

import io.reactivex.rxjava3.core.Observable;

import images.ImageRef;

import items.SelectedItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mappers.TripItemMapper;

import model.Amount;
import money.AmountNote;

import paymentnames.PaymentMethodNames;

import payments.PaymentMethod;

import appresources.AppResources;

import app.ui.screen.ViewHost;
import core.BaseEvent;

import screens.ScreenSupplier;

import selection.SelectionDialogRequest;

import sorting.SortScreen;

import strings.CreditStrings;

import trips.DayHeader;
import trips.TripListFunction;
import trips.TripListPresenter;

import app.ui2.ButtonStyle;
import app.ui2.ProfileState;
import app.ui2.TransitionConfig;

import events.TripListAction;
import events.WalletAction;

import util.CommonUtils;
import app.util.KeyedValue;
import util.MoneyUtils;

import widget.DialogWidget;
import widget.LabelWidget;

public final class CreditInfoFlow extends FeatureBase {
    /**
     * An Amount that reduce received while no view was bound; showBalance clears it, and so does a
     * balance event that carries no value.
     */
    public Object pendingBalance;
    /**
     * 0 selects the credit screen; every switch sends any other value to the trip-list branch.
     */
    public final int kind;

    public CreditInfoFlow(ViewHost screenContext, int i) {
        this.kind = i;
        super(screenContext, 0);
    }

    /** The view the flow shows its state in while bound (the host activity), or null. */
    public final ViewRef viewRef = new ViewRef();
    /**
     * Looks up the payment dialog's image by name.
     */
    public final images.ImageProvider imageProvider = new images.ImageProvider(icons);
    /**
     * Both collaborators are built once from the host activity when the flow is constructed.
     */
    private final DriverComponent driverComponent = new DriverComponent(context.activity);
    private final CreditServices creditServices = new CreditServices(context.activity);

    public DriverComponent component() {
        return driverComponent;
    }

    public CreditServices services() {
        return creditServices;
    }

    /**
     * Stays null until repository() is first called.
     */
    private CreditRepository creditRepository;

    /** Where the screen's payment requests go (SwitchSupplier kind 1), made on first use. */
    public synchronized CreditRepository repository() {
        // The method is synchronized on the flow, so two threads making the first call at the same
        // time still create a single repository.
        if (creditRepository == null) {
            creditRepository = new CreditRepository(app.network.ApiClient.configured());
        }
        return creditRepository;
    }

    /** The app's icons by name, under the name the balance screen reads them by (PaymentPresenter.createView). */
    public final icons.IconProvider strings = icons;

    /** The texts of the jobs list's empty state (TransactionsPresenter mode 0). */
    public CreditStrings creditStrings() {
        // Builds a new CreditStrings on each call instead of caching one.
        return new CreditStrings(context.activity);
    }

    /**
     * While the view is bound it is the current view: a balance held meanwhile is shown then. The
     * credit screen's dialogs send their actions' events with the view's.
     */
    @Override
    public Observable buildEventStream() {
        // The presenter is cast to CreditInfoState only in the kind 0 branch, since other kinds
        // hold a TripListPresenter.
        Observable viewEvents = kind == 0 ? Observable.merge(events(), ((CreditInfoState) presenter).dialogs.results) : events();
        // doOnSubscribe runs once for each subscription, so each new binding refreshes viewRef and
        // replays a held balance; disposal clears viewRef, so later balances are held again.
        return viewEvents.doOnSubscribe(d -> {
            // A host that is not a ProfileState leaves viewRef empty, so reduce holds any balance
            // instead of showing it.
            viewRef.current = context.activity instanceof ProfileState ? (ProfileState) context.activity : null;
            // showBalance clears pendingBalance, so a held balance is replayed only once.
            if (pendingBalance != null && kind == 0) {
                showBalance((CreditInfoView) context.activity, (Amount) pendingBalance);
            }
        }).doOnDispose(() -> viewRef.current = null);
    }

    /** The view the flow is bound to. */
    public static final class ViewRef {
        public ProfileState current;
    }

    @Override
    public final Observable events() {
        switch (this.kind) {
            case 0:
                {
                    // Each call builds a fresh ActionStore, binding each button to its
                    // WalletAction.
                    ActionStore store = new ActionStore(this, new ScreenSupplier(3));
                    CreditInfoState creditInfoState = (CreditInfoState) presenter;
                    store.bind(creditInfoState.backButton, WalletAction.EXIT);
                    store.bind(creditInfoState.topUpButton, WalletAction.TOP_UP);
                    store.bind(creditInfoState.transferButton, WalletAction.TRANSFER);
                    // Item clicks pass through extractor kind 4, so the action's payload is the
                    // value wrapped in the clicked item rather than the item itself.
                    store.bindMapped(creditInfoState.historyList.itemClicks, WalletAction.SELECT_ITEM, new ActivityFieldExtractor(4));
                    return store.build();
                }
            default:
                {
                    // The trip list binds its back button, trip clicks and show-more clicks the
                    // same way, under TripListAction.
                    ActionStore store = new ActionStore(this, new SortScreen(17));
                    TripListPresenter tripListPresenter = (TripListPresenter) presenter;
                    store.bind(tripListPresenter.backButton, TripListAction.EXIT);
                    store.bindMapped(tripListPresenter.tripList.tripClicks, TripListAction.SELECT_TRIP, new TripListFunction(4));
                    // Extractor kind 27 turns each show-more click into a null payload.
                    store.bindMapped(tripListPresenter.tripList.showMoreClicks, TripListAction.SHOW_MORE, new ActivityFieldExtractor(27));
                    return store.build();
                }
        }
    }

    @Override
    public final PresenterBase createState() {
        switch (this.kind) {
            case 0:
                {
                    // Each binding finds its view in the host activity through extractor kinds
                    // 0–3, which require a DriverCreditInfoActivity host.
                    CreditInfoState creditInfoState = new CreditInfoState(this);
                    creditInfoState.infoLabel = new TextBinding(creditInfoState, new ValueExtractor(29));
                    creditInfoState.creditBalance = new IconBinding(creditInfoState, new ActivityFieldExtractor(0));
                    creditInfoState.topUpButton = new ToggleBinding(creditInfoState, new ActivityFieldExtractor(1));
                    creditInfoState.transferButton = new ToggleBinding(creditInfoState, new ActivityFieldExtractor(2));
                    creditInfoState.historyList = new ListBinding(creditInfoState, new ActivityFieldExtractor(3));
                    return creditInfoState;
                }
            default:
                {
                    // The trip list's header, subheader, loading view and list each read their
                    // view through TripListFunction kinds 0–3.
                    TripListPresenter tripListPresenter = new TripListPresenter(this);
                    tripListPresenter.headerText = new TextBinding(tripListPresenter, new TripListFunction(0));
                    tripListPresenter.subheaderText = new TextBinding(tripListPresenter, new TripListFunction(1));
                    tripListPresenter.loadingView = new ButtonBinding(tripListPresenter, new TripListFunction(2));
                    tripListPresenter.tripList = new ValueBinding(tripListPresenter, new TripListFunction(3));
                    return tripListPresenter;
                }
        }
    }

    @Override
    public final void reduce(BaseEvent screenEventBase) {
        AppResources resources = this.resources;
        PresenterBase currentPresenter = presenter;
        switch (this.kind) {
            case 0:
                {
                    BaseEvent creditEvent = (ObjectEvent) screenEventBase;
                    // The branch is chosen by the BalanceCommand's ordinal, so reordering that
                    // enum's constants changes which case runs.
                    int ordinal = ((BalanceCommand) creditEvent.kind).ordinal();
                    ButtonStyle style = ButtonStyle.PRIMARY;
                    Object payload = creditEvent.payload;
                    switch (ordinal) {
                        case 0:
                            {
                                // Balance: an amount is shown only when both it and its value are
                                // non-null; for example, a value of 12345 gives 123.45, which is
                                // non-null, so the balance is shown.
                                Amount amount = (Amount) payload;
                                int scale = MoneyUtils.scale;
                                Long minorUnits;
                                Double valueOf;
                                if (amount != null && (minorUnits = amount.value) != null) {
                                    valueOf = minorUnits.longValue() / 100.0d;
                                } else {
                                    valueOf = null;
                                }
                                if (valueOf != null) {
                                    // With a view bound the balance is shown now; otherwise it is
                                    // held until buildEventStream's next subscription.
                                    ProfileState view = (ProfileState) viewRef.current;
                                    if (view != null) {
                                        showBalance((CreditInfoView) view, amount);
                                        break;
                                    }
                                    this.pendingBalance = amount;
                                    break;
                                }
                                // With no amount or value, the label is hidden and emptied, and
                                // any held balance is dropped so an older one is not replayed
                                // later.
                                CreditInfoState creditInfoState = (CreditInfoState) currentPresenter;
                                creditInfoState.creditBalance.setVisible(false);
                                creditInfoState.creditBalance.setText((String) null);
                                this.pendingBalance = null;
                                break;
                            }
                        case 1:
                            {
                                // Replaces the history list's items with the payload list.
                                List list = (List) payload;
                                ((CreditInfoState) currentPresenter).historyList.setItems(list);
                                break;
                            }
                        case 2:
                            {
                                // Sets the transfer button's state from the Boolean payload.
                                ToggleBinding transferButton = ((CreditInfoState) currentPresenter).transferButton;
                                Boolean enabled = (Boolean) payload;
                                transferButton.state.set(enabled);
                                break;
                            }
                        case 3:
                            {
                                DialogBinding dialogs = ((CreditInfoState) currentPresenter).dialogs;
                                // Builds a one-action dialog in the primary style; its result
                                // comes back through dialogs.results, which buildEventStream
                                // merges into the event stream.
                                EventSupplier eventSupplier = new EventSupplier(18);
                                String text = resources.strings().primaryActionText();
                                TransitionConfig transitionConfig = new TransitionConfig(text, style);
                                ActionItem actionItem = new ActionItem(eventSupplier, transitionConfig);
                                Dispatcher.show(component().dialogFactory(), component().executor(), actionItem, dialogs);
                                break;
                            }
                        case 4:
                            ((CreditInfoState) currentPresenter).launcher.launch(new ComponentSupplier(this, 0), true, 3000L);
                            break;
                        case 5:
                            {
                                PaymentMethod paymentMethod = (PaymentMethod) payload;
                                String str = "";
                                // Ordinals 4 and 10 choose an image name for the dialog; other
                                // payment methods leave str as it was.
                                switch (paymentMethod.ordinal()) {
                                    case 4:
                                        str = "PAYMENT_GOPAY";
                                        break;
                                    case 10:
                                        str = "PAYMENT_DANA";
                                        break;
                                }
                                DialogWidget dialogs = ((CreditInfoState) currentPresenter).dialogs;
                                ArrayList list = new ArrayList<>();
                                ImageRef image = this.imageProvider.get(str);
                                // The title is formatted from the payment method's name key, and
                                // the message comes from the credit services.
                                String title = services().formatTitle(PaymentMethodNames.key(paymentMethod));
                                String message = services().noticeText();
                                EventSupplier eventSupplier = new EventSupplier(1);
                                String actionText = resources.strings().confirmActionText();
                                TransitionConfig transitionConfig = new TransitionConfig(actionText, style);
                                list.add(new ActionItem(eventSupplier, transitionConfig));
                                if (list.size() == 0) {
                                    throw new RuntimeException("SelectionDialog should have at least one action to select");
                                }
                                // Shows a selection dialog with the image, title, message and the
                                // single confirm action.
                                dialogs.showDialog(new SelectionDialogRequest(image, title, message, null, list, null));
                                break;
                            }
                        case 6:
                            ((CreditInfoState) currentPresenter).dialogs.dismiss();
                            break;
                        case 7:
                            ((CreditInfoState) currentPresenter).launcher.launch(new ComponentSupplier(this, 1), false, 5000L);
                            break;
                        case 8:
                            {
                                SelectedItem selectedItem = (SelectedItem) payload;
                                ((CreditInfoState) currentPresenter).launcher.launch(new SwitchSupplier(1, this, selectedItem), true, 5000L);
                                break;
                            }
                        // Other commands leave the screen unchanged.
                        default:
                            break;
                    }
                    return;
                }
            default:
                {
                    BaseEvent tripEvent = (PayloadEvent) screenEventBase;
                    // Trip-list events are dispatched on the PayloadKind ordinal in the same way.
                    int ordinal = ((PayloadKind) tripEvent.kind).ordinal();
                    Object payload = tripEvent.payload;
                    switch (ordinal) {
                        case 0:
                            {
                                ButtonBinding emptyView = ((TripListPresenter) currentPresenter).emptyView;
                                Boolean visible = (Boolean) payload;
                                // Sets the empty view's state from the Boolean payload.
                                emptyView.state.set(visible);
                                break;
                            }
                        case 1:
                            {
                                Boolean loading = (Boolean) payload;
                                // Unboxing here throws NullPointerException on a null payload,
                                // before any view changes.
                                boolean booleanValue = loading;
                                TripListPresenter tripListPresenter = (TripListPresenter) currentPresenter;
                                // While loading, the loading view is on and the list is hidden,
                                // and the reverse once loading ends.
                                tripListPresenter.loadingView.state.set(loading);
                                tripListPresenter.tripList.setVisible(!booleanValue);
                                break;
                            }
                        case 2:
                            {
                                // The payload maps day numbers to trips; each entry becomes one
                                // section headed by its DayHeader, in the map's own iteration
                                // order.
                                Map map = (Map) payload;
                                DriverComponent driverComponent = component();
                                MoneyFormatter formatter = resources.formatter();
                                ArrayList list = new ArrayList<>();
                                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                    // day number converted to the local start of that day
                                    long dayStart = (Long) entry.getKey() * 86400000L - CommonUtils.offsetMillis();
                                    DayHeader dayHeader = new DayHeader(dayStart);
                                    // Each trip in the day is mapped by TripItemMapper kind 2,
                                    // using the driver component and the money formatter.
                                    ArrayList trips = CommonUtils.mapList((Collection) entry.getValue(), new TripItemMapper(2, driverComponent, formatter));
                                    list.add(new KeyedValue(dayHeader, trips));
                                }
                                ((TripListPresenter) currentPresenter).tripList.setSections(list);
                                break;
                            }
                        default:
                            // Other payload kinds are ignored.
                            break;
                    }
                    return;
                }
        }
    }

    /**
     * Called by reduce when a view is bound and by buildEventStream to replay a held balance; the
     * label shows the formatted amount or is hidden, and the held balance is always cleared.
     */
    public void showBalance(CreditInfoView creditInfoView, Amount amount) {
        int scale = MoneyUtils.scale;
        Long minorUnits;
        Double valueOf;
        // Uses the same test as reduce: a non-null amount with a non-null value counts as a
        // balance to show.
        if (amount != null && (minorUnits = amount.value) != null) {
            valueOf = minorUnits.longValue() / 100.0d;
        } else {
            valueOf = null;
        }
        PresenterBase currentPresenter = presenter;
        if (valueOf != null) {
            // The whole Amount is formatted, not the divided value.
            String text = this.resources.formatter().format(amount);
            AmountNote note;
            if (amount == null) {
                note = null;
            } else {
                note = amount.note;
            }
            if (note != null) {
                note.toString();
            }
            CreditInfoState creditInfoState = (CreditInfoState) currentPresenter;
            LabelWidget balanceLabel = creditInfoState.creditBalance;
            // The text is set before the label is made visible, so it never appears with stale
            // text.
            balanceLabel.setText(text);
            creditInfoState.creditBalance.setVisible(true);
        } else {
            // A missing amount or value hides the label and clears its text.
            CreditInfoState creditInfoState = (CreditInfoState) currentPresenter;
            creditInfoState.creditBalance.setVisible(false);
            creditInfoState.creditBalance.setText((String) null);
        }
        // Cleared on both paths, so a replayed balance is not shown twice.
        this.pendingBalance = null;
    }
}
