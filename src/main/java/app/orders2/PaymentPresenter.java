/*
 * Backs the driver's balance screen: it keeps the shown balance in step with the session, tracks
 * pending payout requests, and starts top-ups and credit-related screens from view events. The
 * constructor wires the streams. Profile updates and Pix updates are each mapped, then observed by
 * PaymentEventConsumer kinds. They are combined with the payout store's changes and handled by
 * kind 11. Request additions and removals feed PayoutListConsumer, and balance events go to kind
 * 12. The constructor reads paymentOrderStore and pixProvider, which only inject assigns here, so
 * both must be set by the time initialize() returns.
 */
package app.orders2;

import core.AppContext;
import app.actions.ActionRunner;
import driver.bubble.EventConsumer;
import util.Checks;
import app.context.ContextModule;
import app.currency.CurrencyUtils;
import app.data.SagaAccess;
import app.data.stores.AccountStore;
import app.data.stores.BankStore;
import app.data.stores.CardStore;
import app.data.stores.LimitStore;
import app.data.stores.PaymentStore;
import app.data.stores.ProfileStore;
import app.dispatch7.QueryService;
import app.data.stores.SettingsStore;
import app.data.stores.TransactionStore;
import app.data.stores.WalletStore;
import app.di2.AppComponent;
import app.dispatch3.DriverSessionPresenter;
import app.dispatch3.PayoutStore;
import model.DriverProfile;
import app.numberformat.AmountFormatter;
import app.inappmessaging.MultiTypeCallback;
import app.inject.ValueProvider;
import app.platform.ResultMapper;
import wallet.PaymentOrderStore;
import app.order.PaymentTracker;
import wallet.ApplePayUseCase;
import app.core2.CardFlow;
import app.payflow.PaymentGateway;
import app.payflow.PaymentModule;
import model.Amount;
import model.Money;
import provider.PixProvider;
import storage.KeyValueStore;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import app.rx.maybe.ChainedMaybe;
import app.rx.maybe.FilteredMaybe;
import app.rx.observers.ConsumerObserver;
import app.rx.ops.TransformedStream;
import app.rx.ops.PeekingStream;
import app.rx.single.MappedSingle;
import subjects.Subject;
import relays.StateRelay;
import events.WalletAction;
import events.WalletEvent;
import app.store.StoreAction;
import app.wiring.TokenStore;
import topup.TopUpArgs;
import app.topup.TopUpRequest;
import app.ui.binding.BoundView;
import app.ui.binding.CallbackDispatcher;
import app.ui.binding.ErrorLogger;
import app.ui.callbacks.RoutedConsumer;
import app.ui.command.BalanceCommand;
import app.driver.credit.CreditSection;
import app.driver.credit.CreditInfoFlow;
import app.driver.credit.CreditInfoState;
import core.BaseEvent;
import app.ui.screen.ViewHost;
import app.ui.state.StateInitializer;
import app.ui.text.TextResources;
import app.screen.factory.DriverActivityLauncher;
import app.screen.factory.ListScreenSupplier;
import app.screen.factory.ActivityLauncher;
import app.screen.factory.ScreenContext;
import app.dispatch5.MainScreenFactory;

import java.util.List;
import java.util.Optional;
import java.util.Set;

public final class PaymentPresenter extends BaseScreen {
    public SessionLogger accountHandler;
    public ScreenContext navigator;
    public CardFlow cardFlow;
    public PixProvider pixProvider;
    public SessionLogger cardHandler;
    public ApplePayUseCase applePayUseCase;
    public SessionLogger walletHandler;
    public PaymentOrderStore paymentOrderStore;
    /**
     * Options for the credit-list screen; while this is null, the first credit action in onEvent
     * does nothing.
     */
    public List creditOptions;
    public List topUpMethods;
    /** The driver's accounts by method (a Pix key ..., the saved cards for the card method), by currency; a top-up pays from them. */
    public args.MethodAccounts accounts;
    /** The lowest and highest top-up the backend takes (PaymentEventConsumer kind 9 loads them). */
    public Amount minTopUp, maxTopUp;
    /**
     * Seeded from the session's current requests; PayoutListConsumer instances keep it in step,
     * and its changes feed the combined stream.
     */
    public final PayoutStore payoutStore;

    public PaymentPresenter(final AppContext appContext, final TopUpArgs topUpArgs) {
        super(appContext);
        initialize();
        this.initializer = new StateInitializer(25);
        final DriverSessionPresenter driverSession = this.session();
        this.payoutStore = new PayoutStore(driverSession.requests.values(), null);
        // Shows a balance at once, before any stream emits; a null session amount is shown as zero
        // in the profile currency (see updateBalance).
        this.updateBalance(driverSession.currentAmount);
        // Without top-up arguments none of this runs, and any stored payment order id and key are
        // kept.
        if (topUpArgs != null) {
            final KeyValueStore keyValueStore = this.paymentOrderStore.store;
            // Each key is removed from the backend, and any subject registered for it then gets an
            // empty Optional so its observers see the value gone rather than the stale id.
            keyValueStore.storage.backend.remove("PAYMENT_ORDER_ID");
            final Subject orderIdSubject = (Subject) keyValueStore.storage.subjects.get("PAYMENT_ORDER_ID");
            if (orderIdSubject != null) {
                orderIdSubject.emit(Optional.ofNullable(null));
            }
            keyValueStore.storage.backend.remove("PAYMENT_ORDER_KEY");
            final Subject orderKeySubject = (Subject) keyValueStore.storage.subjects.get("PAYMENT_ORDER_KEY");
            if (orderKeySubject != null) {
                orderKeySubject.emit(Optional.ofNullable(null));
            }
            // The processing dialog shows the argument's amount; onEvent hides it again on action
            // ordinal 4.
            this.sendCommandWithArg(BalanceCommand.SHOW_PAYMENT_PROCESSING_DIALOG, topUpArgs.amount);
            this.argument().ifPresent(new EventConsumer(5, this, topUpArgs));
        }
        final StateRelay updates = this.session().profileUpdates;
        // Kind 8 maps each profile update, and kind 9 then sees every mapped value as a side
        // effect without changing it; the error and completion callbacks of the peek do nothing.
        final Observable mappedUpdates = RxJavaPlugins.onAssembly(new TransformedStream(updates, new PaymentEventConsumer(this, 8), 3));
        final Observable handledUpdates = RxJavaPlugins.onAssembly(new PeekingStream(mappedUpdates, new PaymentEventConsumer(this, 9), Functions.emptyConsumer(), Functions.EMPTY_ACTION));
        final Observable pixUpdates = this.pixProvider.observe();
        // Pix updates are mapped by ResultMapper and then observed by kind 10 in the same way.
        final Observable mappedPix = RxJavaPlugins.onAssembly(new TransformedStream(pixUpdates, new ResultMapper(15), 3));
        final Observable handledPix = RxJavaPlugins.onAssembly(new PeekingStream(mappedPix, new PaymentEventConsumer(this, 10), Functions.emptyConsumer(), Functions.EMPTY_ACTION));
        final MultiTypeCallback combiner = new MultiTypeCallback(15);
        // combineLatest emits only once all three sources have emitted at least once, then again
        // on every later emission from any of them. Kind 11 therefore sees nothing until profile,
        // payouts and Pix each have a value.
        final Observable combined = Observable.combineLatest(handledUpdates, (StateRelay) this.payoutStore.changes, handledPix, combiner);
        final PaymentEventConsumer combinedHandler = new PaymentEventConsumer(this, 11);
        // ON_ERROR_MISSING does not handle stream errors here; RxJava reports them as
        // OnErrorNotImplementedException through RxJavaPlugins.
        final Consumer errorHandler = Functions.ON_ERROR_MISSING;
        final ConsumerObserver combinedObserver = new ConsumerObserver(combinedHandler, errorHandler);
        combined.subscribe(combinedObserver);
        // Mode 0 stores each added request of payout type; mode 1 drops the entry for each removed
        // request id.
        final PayoutListConsumer addConsumer = new PayoutListConsumer(this.payoutStore, 0);
        final Observable requestUpdates = driverSession.requestUpdates;
        final ConsumerObserver addObserver = new ConsumerObserver(addConsumer, errorHandler);
        requestUpdates.subscribe(addObserver);
        final PayoutListConsumer removeConsumer = new PayoutListConsumer(this.payoutStore, 1);
        final Observable requestRemovals = driverSession.requestRemovals;
        final ConsumerObserver removeObserver = new ConsumerObserver(removeConsumer, errorHandler);
        requestRemovals.subscribe(removeObserver);
        final PaymentEventConsumer refreshHandler = new PaymentEventConsumer(this, 12);
        final Observable refreshEvents = driverSession.currentAmountEvents;
        final ConsumerObserver refreshObserver = new ConsumerObserver(refreshHandler, errorHandler);
        refreshEvents.subscribe(refreshObserver);
        // All four observers go into subscriptions, so disposing it stops every stream wired
        // above.
        this.subscriptions.addAll(new Disposable[]{combinedObserver, addObserver, removeObserver, refreshObserver});
    }

    @Override
    public void onResume() {
        super.onResume();
        // In front again (back from the cards page, where cards are added and deleted): the wallet as the backend keeps it now.
        this.subscriptions.add(io.reactivex.rxjava3.core.Completable.fromAction(() -> new PaymentEventConsumer(this, 13).accept(null))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(Functions.EMPTY_ACTION, this.errorHandler));
    }

    /**
     * Dispatches on the WalletAction ordinal. Ordinal 0 closes the screen, 1 starts a top-up, 2
     * opens one fixed screen, 3 routes on the CreditSection payload, and 4 hides the processing
     * dialog. Other ordinals do nothing.
     */
    @Override
    public final void onEvent(final BaseEvent screenEvent) {
        final WalletEvent paymentEvent = (WalletEvent) screenEvent;
        final int ordinal = ((WalletAction) paymentEvent.action).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            sendCommand(BalanceCommand.HIDE_PAYMENT_PROCESSING_DIALOG);
                        }
                    } else {
                        // The payload's CreditSection ordinal picks the target: 0 opens a list
                        // built from creditOptions, and 1 to 3 open fixed screens. Each launch's
                        // start() result goes into subscriptions.
                        final int creditAction = ((CreditSection) paymentEvent.payload).ordinal();
                        if (creditAction != 0) {
                            if (creditAction != 1) {
                                if (creditAction != 2) {
                                    if (creditAction == 3) {
                                        final ScreenContext navigator = this.navigator;
                                        this.subscriptions.add(navigator.launch(this, new MainScreenFactory(navigator, 24), new DriverActivityLauncher(navigator, 6)).start());
                                    }
                                } else {
                                    final ScreenContext navigator = this.navigator;
                                    this.subscriptions.add(navigator.launch(this, new MainScreenFactory(navigator, 21), new DriverActivityLauncher(navigator, 1)).start());
                                }
                            } else {
                                final ScreenContext navigator = this.navigator;
                                this.subscriptions.add(navigator.launch(this, new MainScreenFactory(navigator, 20), new ActivityLauncher(navigator, 29)).start());
                            }
                        } else {
                            final List creditOptions = this.creditOptions;
                            if (creditOptions != null) {
                                final ScreenContext navigator = this.navigator;
                                this.subscriptions.add(navigator.launch(this, new ListScreenSupplier(navigator, creditOptions, 2), new DriverActivityLauncher(navigator, 3)).start());
                            }
                        }
                    }
                } else {
                    final ScreenContext navigator = this.navigator;
                    this.subscriptions.add(navigator.launch(this, new MainScreenFactory(navigator, 18), new ActivityLauncher(navigator, 26)).start());
                }
            } else {
                final List topUpMethods = this.topUpMethods;
                // A top-up needs at least one method; with none, the driver only gets the
                // add-credit-in-office notification.
                if (topUpMethods != null && !topUpMethods.isEmpty()) {
                    final TopUpRequest topUpRequest = new TopUpRequest();
                    topUpRequest.method = Money.DEFAULT;
                    // The session's driverProfile must be a non-null DriverProfile here, or this
                    // line throws.
                    topUpRequest.currency = CurrencyUtils.normalize(((DriverProfile) this.session().driverProfile).currency);
                    // firstOrError takes only the first Pix value and fails with
                    // NoSuchElementException if the stream completes without one.
                    final Single firstPix = this.pixProvider.observe().firstOrError();
                    final Maybe request = RxJavaPlugins.onAssembly(new MappedSingle(firstPix, new ConnectionState(topUpRequest, 0), 1)).toMaybe();

                    // Each step wraps the previous one, so PaymentEventConsumer kinds 0 to 6 run
                    // strictly in that order on what the request yields; reordering these lines
                    // changes which step feeds which.
                    final Maybe step1 = RxJavaPlugins.onAssembly(new ChainedMaybe(request, new PaymentEventConsumer(this, 0), 0));
                    final Maybe step2 = RxJavaPlugins.onAssembly(new ChainedMaybe(step1, new PaymentEventConsumer(this, 1), 0));
                    final Maybe step3 = RxJavaPlugins.onAssembly(new ChainedMaybe(step2, new PaymentEventConsumer(this, 2), 0));
                    final Maybe step4 = RxJavaPlugins.onAssembly(new ChainedMaybe(step3, new PaymentEventConsumer(this, 3), 0));
                    final Maybe step5 = RxJavaPlugins.onAssembly(new ChainedMaybe(step4, new PaymentEventConsumer(this, 4), 0));
                    final Maybe step6 = RxJavaPlugins.onAssembly(new ChainedMaybe(step5, new PaymentEventConsumer(this, 5), 0));
                    final Maybe step7 = RxJavaPlugins.onAssembly(new ChainedMaybe(step6, new PaymentEventConsumer(this, 6), 0));

                    // An error from any step is logged through ErrorLogger before it reaches the
                    // subscriber, which passes it on to RxJavaPlugins.
                    final Maybe logged = step7.doOnError(new ErrorLogger(this.logger, 7));
                    // alwaysTrue lets every value through, and emptyConsumer discards it, so the
                    // chain runs only for its side effects; the Disposable is kept so the screen
                    // can stop it.
                    this.subscriptions.add(RxJavaPlugins.onAssembly(new FilteredMaybe(logged, Functions.alwaysTrue(), 1))
                            .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
                } else {
                    sendCommand(BalanceCommand.SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION);
                }
            }
        } else {
            complete();
        }
    }

    /**
     * Builds the payment collaborators from the component's data providers. A nested CardFlow is
     * built first and then wrapped by the outer one stored in cardFlow.
     */
    @Override
    public final void inject(AppComponent appComponent) {
        SagaAccess data = (SagaAccess) appComponent.data;
        AccountStore accountStore = (AccountStore) data.accountStoreProvider.get();
        this.accountHandler = new SessionLogger(accountStore, 20);

        PaymentModule paymentModule = (PaymentModule) appComponent.paymentModule;
        ScreenContext screenContext = paymentModule.navigator();
        Checks.checkNotNull(screenContext);
        this.navigator = screenContext;

        Set handlers = (Set) ((ValueProvider) paymentModule.handlersProvider).get();
        Checks.checkNotNull(handlers);
        PixProvider pix = appComponent.pixProvider();
        TransactionStore transactionStore = (TransactionStore) data.transactionStoreProvider.get();
        Checks.checkNotNull(transactionStore);
        ContextModule contextModule = (ContextModule) appComponent.contextModule;
        contextModule.context();
        Checks.checkNotNull((LimitStore) data.limitStoreProvider.get());
        BankStore bankStore = (BankStore) data.bankStoreProvider.get();
        Checks.checkNotNull(bankStore);
        WalletStore walletStore = (WalletStore) data.walletStoreProvider.get();
        Checks.checkNotNull(walletStore);
        PaymentGateway paymentGateway = data.paymentGateway();
        AmountFormatter amountFormatter = new AmountFormatter();
        // Any non-null value from the extension provider makes inject throw ClassCastException;
        // only null lets it continue.
        if (data.extensionProvider.get() != null) {
            throw new ClassCastException();
        }
        ProfileStore profileStore = (ProfileStore) data.profileStoreProvider.get();
        Checks.checkNotNull(profileStore);
        PaymentStore paymentStore = (PaymentStore) data.paymentStoreProvider.get();
        Checks.checkNotNull(paymentStore);
        CardStore cardStore = (CardStore) data.cardStoreProvider.get();
        Checks.checkNotNull(cardStore);
        QueryService queryService = (QueryService) data.queryServiceProvider.get();
        Checks.checkNotNull(queryService);
        SettingsStore settingsStore = (SettingsStore) data.settingsStoreProvider.get();
        Checks.checkNotNull(settingsStore);
        PaymentTracker paymentTracker = (PaymentTracker) appComponent.paymentTrackerProvider.get();
        // parent is used at the end of inject for the key-value store behind paymentOrderStore.
        AppComponent parent = (AppComponent) appComponent.parent;
        TokenStore tokenStore = session().tariffCache;
        Checks.checkNotNull(tokenStore);
        // This inner CardFlow takes one instance of each store and is passed as paymentFlow into
        // the outer CardFlow below.
        CardFlow paymentFlow = new CardFlow(transactionStore, bankStore, walletStore, paymentGateway, amountFormatter, profileStore, paymentStore, cardStore, queryService, settingsStore, paymentTracker, tokenStore);

        contextModule.context();
        // The stores are fetched again from the providers for the outer CardFlow; whether these
        // are the same instances as above depends on those providers.
        BankStore bankStore2 = (BankStore) data.bankStoreProvider.get();
        Checks.checkNotNull(bankStore2);
        ApplePayUseCase bankUseCase = new ApplePayUseCase(bankStore2);
        SagaAccess data2 = (SagaAccess) appComponent.data;
        WalletStore walletStore2 = (WalletStore) data2.walletStoreProvider.get();
        Checks.checkNotNull(walletStore2);
        // The same mode numbers, 22 for the wallet and 21 for cards, are used again below for
        // walletHandler and cardHandler.
        SessionLogger walletLogger = new SessionLogger(walletStore2, 22);
        ProfileStore profileStore2 = (ProfileStore) data.profileStoreProvider.get();
        Checks.checkNotNull(profileStore2);
        StoreAction profileAction = new StoreAction(profileStore2, 26);
        PaymentStore paymentStore2 = (PaymentStore) data.paymentStoreProvider.get();
        Checks.checkNotNull(paymentStore2);
        StoreAction paymentAction = new StoreAction(paymentStore2, 25);
        CardStore cardStore2 = (CardStore) data2.cardStoreProvider.get();
        Checks.checkNotNull(cardStore2);
        SessionLogger cardLogger = new SessionLogger(cardStore2, 21);
        QueryService queryService2 = (QueryService) data.queryServiceProvider.get();
        Checks.checkNotNull(queryService2);
        StoreAction queryAction = new StoreAction(queryService2, 27);
        SettingsStore settingsStore2 = (SettingsStore) data2.settingsStoreProvider.get();
        Checks.checkNotNull(settingsStore2);
        ApplePayUseCase settingsUseCase = new ApplePayUseCase(settingsStore2);
        this.cardFlow = new CardFlow(handlers, pix, paymentFlow, bankUseCase, walletLogger, profileAction, paymentAction, cardLogger, queryAction, settingsUseCase);

        // The screen's own Pix streams use this second fetch, separate from the pix passed into
        // cardFlow.
        this.pixProvider = appComponent.pixProvider();
        CardStore cardStore3 = (CardStore) data2.cardStoreProvider.get();
        Checks.checkNotNull(cardStore3);
        this.cardHandler = new SessionLogger(cardStore3, 21);
        SettingsStore settingsStore3 = (SettingsStore) data2.settingsStoreProvider.get();
        Checks.checkNotNull(settingsStore3);
        this.applePayUseCase = new ApplePayUseCase(settingsStore3);
        WalletStore walletStore3 = (WalletStore) data2.walletStoreProvider.get();
        Checks.checkNotNull(walletStore3);
        this.walletHandler = new SessionLogger(walletStore3, 22);
        KeyValueStore keyValueStore = parent.keyValueStore();
        Checks.checkNotNull(keyValueStore);
        // Wraps the parent component's key-value store; the constructor clears the payment order
        // id and key in it when top-up arguments are given.
        this.paymentOrderStore = new PaymentOrderStore(keyValueStore);
    }

    /** The session's balance now, or null while it is unknown. */
    public final Amount sessionBalance() {
        return this.session().currentAmount;
    }

    /**
     * Sends SET_BALANCE with the given amount; a null amount becomes Amount(0, profile currency).
     * For example, null for a driver whose profile currency is C shows 0 in C. With a null amount,
     * the session's driverProfile must be non-null.
     */
    public final void updateBalance(final Amount amount) {
        final BalanceCommand set_BALANCE = BalanceCommand.SET_BALANCE;
        final Amount amount2;
        if (amount == null) {
            amount2 = new Amount(Long.valueOf(0L), ((DriverProfile) this.session().driverProfile).currency);
        } else {
            amount2 = amount;
        }
        this.sendCommandWithArg(set_BALANCE, amount2);
    }

    @Override
    public final BoundView createView(ViewHost viewHost) {
        // The CreditInfoFlow is both the returned view and the source of its text resources and
        // binding state.
        final CreditInfoFlow creditInfoFlow = new CreditInfoFlow(viewHost, 0);
        final TextResources texts = creditInfoFlow.services();
        final CreditInfoState state = (CreditInfoState) creditInfoFlow.binding;
        state.creditBalance.bind(texts.creditBalanceTitle());
        state.backArrow.bind(creditInfoFlow.strings.get("ARROW_LEFT"));
        state.topUpButton.bind(texts.topUpLabel());
        state.transferButton.bind(texts.transferLabel());
        // History rows are bound through ActionRunner mode 27.
        state.historyList.bindAll(new ActionRunner(creditInfoFlow, 27));
        // View callbacks are routed through RoutedConsumer and CallbackDispatcher back into the
        // flow.
        creditInfoFlow.setListener(new CallbackDispatcher(new RoutedConsumer(creditInfoFlow, 4), 8));
        return creditInfoFlow;
    }
}
