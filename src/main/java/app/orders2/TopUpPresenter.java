/*
 * Runs the top-up screen for the single payment method held in topUpArgs. injectDependencies must
 * run first: it builds the repositories, use cases, account lookups and min/max bounds from a
 * ComponentGraph around the args' gateway. onStart then emits the screen setup, follows the card
 * cache and the pixProvider's limits, and loads the chosen method's option. onEvent handles back,
 * method change, amount entry and continue. The amount, the bounds and selectedCard are shared
 * state, read by validation, option loading and the continue button. Each subscription is kept in
 * the inherited disposables, so it is cancelled with the screen.
 */
package app.orders2;

import domain.PaymentMethod;
import domain.PaymentMethod2;

import model.Amount;
import model.Money;
import pricing.UserHandle;

import java.util.ArrayList;
import java.util.Collection;

public final class TopUpPresenter extends screen.Screen {
    /**
     * Set in injectDependencies; onStart observes its limits together with the args' money.
     */
    public provider.PixProvider pixProvider;

    /**
     * Its store is a CardStore: injectDependencies makes it follow the current session, and
     * onStart reads its cache.
     */
    public app.core2.CardFlow cardFlow;

    /**
     * Built from the FawryRepository in injectDependencies and read only by payWithFawry.
     */
    public wallet.ApplePayUseCase fawryUseCase;

    /**
     * Loads options for topUpArgs, the amount and the selected card in loadTopUpOptions.
     */
    public app.core2.CardFlow topUpFlow;

    public wallet.ApplePayUseCase applePayUseCase;

    /**
     * Each of the three SessionLoggers wraps one repository. The pix and mobile wallet ones feed
     * payWithPix and payWithMobileWallet, and cardUseCase exposes the card storage that onStart
     * reads.
     */
    public SessionLogger pixUseCase;

    public SessionLogger cardUseCase;

    public SessionLogger mobileWalletUseCase;

    /**
     * goPayUseCase, danaUseCase and zainCashUseCase each wrap their own repository in a distinct
     * DispatchHolder variant (26, 25, 27), which onStart hands to the matching gateway function.
     */
    public app.ui3.DispatchHolder goPayUseCase;

    public app.ui3.DispatchHolder danaUseCase;

    /**
     * The navigation module's screen context; it opens the card list on a method change and the
     * card load task on continue.
     */
    public app.screen.factory.ScreenContext paymentRepository;

    public app.ui3.DispatchHolder zainCashUseCase;

    /**
     * Read by updateContinueEnabled, loadTopUpOptions and the continue step; with BY_CARD, a null
     * value keeps continue disabled.
     */
    public wallet.SelectedCard selectedCard;

    /**
     * Null until the amount event (ordinal 2) arrives; its currency handle comes from
     * topUpArgs.user.
     */
    public Amount amount;

    /**
     * Copied from topUpArgs in injectDependencies; a null bound is skipped by the continue check,
     * so it imposes no limit.
     */
    public Amount minValue;

    public Amount maxValue;

    /**
     * Final. Its method picks the branch taken in onEvent, onStart and reloadOption, and its
     * gateway and user feed every option load.
     */
    public final topup.TopUpArgs topUpArgs;

    /** The same args as topUpArgs, under the name the top-up handlers (payment.WalletTopUpHandler) read. */
    public final topup.TopUpArgs topUpParams;

    /**
     * The screen context that runs the payment steps of a top-up (the MTN / M-Pesa code
     * confirmation, the wallet registrations); the same one as paymentRepository.
     */
    public app.screen.factory.ScreenContext paymentUseCase;

    /** The fee of the chosen method (its card or wallet option); null until it is known. */
    public Amount methodAmount;

    /** The wallet's balance from the Pix limits; null when none is known. */
    public Amount balance;

    /**
     * Picks the saved card of the card method from the card cache by wallet account: the card
     * options the wallet's gateway loads (injectDependencies).
     */
    public CardSelector cardSelector;

    /**
     * The driver's Pix, Fawry and Flocash (MTN, M-Pesa) accounts by wallet account, over the app's
     * payment API (injectDependencies).
     */
    public AccountLookup pixAccounts;

    public AccountLookup fawryAccounts;

    public AccountLookup flocashAccounts;

    /**
     * The "Wallet_CardTopupChosen" event is tracked once per instance, for whichever method
     * topUpArgs holds.
     */
    public TopUpPresenter(core.AppContext appContext, topup.TopUpArgs topUpArgs) {
        super(appContext);
        this.topUpArgs = topUpArgs;
        this.topUpParams = topUpArgs;
        analytics.Analytics.track("Wallet_CardTopupChosen");
        this.mapper = new payment.BiFunctionMapper(2);
    }

    @Override
    public final void onEvent(core.BaseEvent event) {
        // Actions by ordinal: 0 finishes, 1 changes the method's option, 2 sets the amount, 3
        // continues and 4 carries a String; any other ordinal does nothing.
        topupevents.TopUpEvent topUpEvent = (topupevents.TopUpEvent) event;
        int ordinal = ((topupevents.TopUpAction) topUpEvent.action).ordinal();
        if (ordinal == 0) {
            finish();
            return;
        }
        // The no-op completion action and Functions.ON_ERROR_MISSING are shared by the
        // subscriptions this method makes, so their errors go to RxJavaPlugins.onError.
        io.reactivex.rxjava3.functions.Action schedulers = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.rxjava3.functions.Consumer schedulers2 = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
        io.reactivex.rxjava3.disposables.CompositeDisposable disposables = this.disposables;
        Object obj = topUpEvent.payload;
        topup.TopUpArgs topUpArgs = this.topUpArgs;
        if (ordinal != 1) {
            if (ordinal == 2) {
                // The payload must be a Long, and continue compares its raw value with minValue
                // and maxValue.
                Long l = (Long) obj;
                this.amount = new Amount(l, app.util.AppUtils.convertToHandle(topUpArgs.user));
                // The continue state is refreshed before the options reload, since it depends only
                // on the new amount and the selected card.
                updateContinueEnabled();
                loadTopUpOptions();
                return;
            }
            if (ordinal == 3) {
                Amount amount = this.amount;
                // Continue does nothing while no amount is set.
                if (amount != null) {
                    // Bounds are inclusive. With minValue 500 and maxValue 10000, an amount of 300
                    // shows the minimum error, 10000 passes and 10001 shows the limit error. The
                    // minimum is checked first, and either error returns before any navigation.
                    if (this.minValue != null && amount.value < this.minValue.value) {
                        emit(screenevents.ScreenEvent.SHOW_ERROR_MINIMAL_VALUE, this.minValue);
                        return;
                    }
                    Amount amount2 = this.amount;
                    if (this.maxValue != null && amount2.value > this.maxValue.value) {
                        emit(screenevents.ScreenEvent.SHOW_ERROR_TOP_UP_LIMIT, this.maxValue);
                        return;
                    }
                    app.screen.factory.ScreenContext screenContext = this.paymentRepository;
                    wallet.SelectedCard selectedCard = this.selectedCard;
                    Amount amount3 = this.amount;
                    // getClass serves as a null check on the screen context set by
                    // injectDependencies.
                    screenContext.getClass();
                    // The card load task opens for a result with the args, the selected card and
                    // the amount. After ConstantFunction 24, a value reaches WalletTopUpHandler
                    // 20; an empty result only runs the no-op completion.
                    io.reactivex.rxjava3.core.Maybe cardAction = screenContext.navigator.openForResult(this, new loading.CardLoadTask(screenContext, topUpArgs, selectedCard, amount3, 2), new app.dispatch5.NavigateToActivityConsumer(screenContext, 1));
                    payment.ConstantFunction constantFunction = new payment.ConstantFunction(24);
                    cardAction.getClass();
                    disposables.add(io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.rx.maybe.ChainedMaybe(cardAction, constantFunction, 1)).subscribe(new payment.WalletTopUpHandler(this, 20), schedulers2, schedulers));
                    return;
                }
                return;
            }
            if (ordinal != 4) {
                return;
            }
            String message = (String) obj;
            return;
        }
        // For ordinal 1, BY_CARD opens a card list built from the gateway's card options, and the
        // next four methods reload their option; any other method does nothing here.
        PaymentMethod method = topUpArgs.method;
        if (method == PaymentMethod.BY_CARD) {
            analytics.Analytics.track("Wallet_CardChanged");
            app.screen.factory.ScreenContext screenContext2 = this.paymentRepository;
            ArrayList list = topUpArgs.gateway.listOptions(PaymentMethod2.BY_CARD, topUpArgs.user);
            screenContext2.getClass();
            // The card list opens through SwitchSupplier 17 with NavigateToActivityConsumer 0; its
            // stream is started and kept in disposables.
            disposables.add(screenContext2.openScreen(this, new app.numberformat.SwitchSupplier(17, screenContext2, list), new app.dispatch5.NavigateToActivityConsumer(screenContext2, 0)).subscribeAndForget());
            return;
        }
        if (method == PaymentMethod.BY_PIX) {
            // Each of these branches follows one shape: loadOption for the matching
            // PaymentMethod2, a flat map through one WalletTopUpHandler variant into a Maybe, a
            // ChainedMaybe function, then another WalletTopUpHandler on success. Only the variant
            // numbers differ, except that BY_MPESA maps with ResultFunction 29 instead of a
            // ConstantFunction.
            io.reactivex.rxjava3.core.Single singleGateway = topUpArgs.gateway.loadOption(PaymentMethod2.BY_PIX, topUpArgs.user);
            payment.WalletTopUpHandler walletTopUpHandler = new payment.WalletTopUpHandler(this, 23);
            singleGateway.getClass();
            io.reactivex.rxjava3.core.Maybe paymentResult = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.streams.single.SingleFlatMapStream(singleGateway, walletTopUpHandler, 1));
            payment.ConstantFunction constantFunction2 = new payment.ConstantFunction(1);
            paymentResult.getClass();
            disposables.add(io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.rx.maybe.ChainedMaybe(paymentResult, constantFunction2, 0)).subscribe(new payment.WalletTopUpHandler(this, 25), schedulers2, schedulers));
            return;
        }
        if (method == PaymentMethod.BY_MTN) {
            io.reactivex.rxjava3.core.Single singleGateway2 = topUpArgs.gateway.loadOption(PaymentMethod2.BY_MTN, topUpArgs.user);
            payment.WalletTopUpHandler walletTopUpHandler2 = new payment.WalletTopUpHandler(this, 26);
            singleGateway2.getClass();
            io.reactivex.rxjava3.core.Maybe paymentResult2 = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.streams.single.SingleFlatMapStream(singleGateway2, walletTopUpHandler2, 1));
            payment.ConstantFunction constantFunction3 = new payment.ConstantFunction(2);
            paymentResult2.getClass();
            disposables.add(io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.rx.maybe.ChainedMaybe(paymentResult2, constantFunction3, 0)).subscribe(new payment.WalletTopUpHandler(this, 0), schedulers2, schedulers));
            return;
        }
        if (method == PaymentMethod.BY_MPESA) {
            io.reactivex.rxjava3.core.Single singleGateway3 = topUpArgs.gateway.loadOption(PaymentMethod2.BY_MPESA, topUpArgs.user);
            payment.WalletTopUpHandler walletTopUpHandler3 = new payment.WalletTopUpHandler(this, 1);
            singleGateway3.getClass();
            io.reactivex.rxjava3.core.Maybe paymentResult3 = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.streams.single.SingleFlatMapStream(singleGateway3, walletTopUpHandler3, 1));
            ResultFunction resultFunction = new ResultFunction(29);
            paymentResult3.getClass();
            disposables.add(io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.rx.maybe.ChainedMaybe(paymentResult3, resultFunction, 0)).subscribe(new payment.WalletTopUpHandler(this, 2), schedulers2, schedulers));
            return;
        }
        if (method == PaymentMethod.BY_FAWRY) {
            io.reactivex.rxjava3.core.Single singleGateway4 = topUpArgs.gateway.loadOption(PaymentMethod2.BY_FAWRY, topUpArgs.user);
            payment.WalletTopUpHandler walletTopUpHandler4 = new payment.WalletTopUpHandler(this, 3);
            singleGateway4.getClass();
            io.reactivex.rxjava3.core.Maybe paymentResult4 = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.streams.single.SingleFlatMapStream(singleGateway4, walletTopUpHandler4, 1));
            payment.ConstantFunction constantFunction4 = new payment.ConstantFunction(0);
            paymentResult4.getClass();
            disposables.add(io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.rx.maybe.ChainedMaybe(paymentResult4, constantFunction4, 0)).subscribe(new payment.WalletTopUpHandler(this, 24), schedulers2, schedulers));
        }
    }

    @Override
    public final void injectDependencies() {
        // The graph is built from the app component and the args' gateway, and the repositories
        // below come from its providers.
        di.ComponentGraph appComponent = new di.ComponentGraph((app.di2.AppComponent) appContext.holder.component, topUpArgs.gateway);
        app.ui.screen.ViewHost viewContext = appComponent.viewModule.viewContext();
        // checkNotNull rejects a graph without a view host before any use case is built.
        util.Checks.checkNotNull(viewContext);
        new binder.ScreenBinder(viewContext);
        stores.CardRepository cardRepository = (stores.CardRepository) appComponent.cardRepositoryProvider.get();
        this.cardUseCase = new SessionLogger(cardRepository, 20);
        // cardSelector is set only for a WalletGateway and stays null otherwise; its cards load
        // only for BY_CARD, and that load's handle is kept in disposables.
        if (topUpArgs.gateway instanceof topup.WalletGateway) {
            topup.WalletGateway wallet = (topup.WalletGateway) topUpArgs.gateway;
            this.cardSelector = new CardSelector(wallet.cardCache);
            if (topUpArgs.method == PaymentMethod.BY_CARD) {
                disposables.add(wallet.loadCards());
            }
        }
        this.pixProvider = appComponent.pixProvider();
        this.cardFlow = appComponent.cardFlow();
        // The card flow's wallets: the driver's, with the session's balance, while the page is open.
        disposables.add(((stores.CardStore) this.cardFlow.store).follow(app.dispatch3.DriverSessionPresenter.current()));
        this.topUpFlow = appComponent.topUpFlow();
        stores.ApplePayRepository applePayRepository = (stores.ApplePayRepository) appComponent.applePayRepositoryProvider.get();
        this.applePayUseCase = new wallet.ApplePayUseCase(applePayRepository);
        stores.PixRepository pixRepository = (stores.PixRepository) appComponent.pixRepositoryProvider.get();
        this.pixUseCase = new SessionLogger(pixRepository, 22);
        stores.MobileWalletRepository mobileWalletRepository = (stores.MobileWalletRepository) appComponent.mobileWalletRepositoryProvider.get();
        this.mobileWalletUseCase = new SessionLogger(mobileWalletRepository, 21);
        stores.GoPayRepository goPayRepository = (stores.GoPayRepository) appComponent.goPayRepositoryProvider.get();
        this.goPayUseCase = new app.ui3.DispatchHolder(goPayRepository, 26);
        stores.DanaRepository danaRepository = (stores.DanaRepository) appComponent.danaRepositoryProvider.get();
        this.danaUseCase = new app.ui3.DispatchHolder(danaRepository, 25);
        stores.ZainCashRepository zainCashRepository = (stores.ZainCashRepository) appComponent.zainCashRepositoryProvider.get();
        this.zainCashUseCase = new app.ui3.DispatchHolder(zainCashRepository, 27);
        stores.FawryRepository fawryRepository = (stores.FawryRepository) appComponent.fawryRepositoryProvider.get();
        this.fawryUseCase = new wallet.ApplePayUseCase(fawryRepository);
        // paymentUseCase points at the same screen context object, so both fields reach the same
        // navigator.
        this.paymentRepository = appComponent.navigationModule.screenContext();
        this.paymentUseCase = this.paymentRepository;
        // The account lookups use the app component's paymentApi directly, not the graph built
        // above.
        api.PaymentApi paymentApi = ((app.di2.AppComponent) appContext.holder.component).paymentApi;
        this.pixAccounts = new AccountLookup(new data.PixAccountRepository(paymentApi));
        this.fawryAccounts = new AccountLookup(new data.FawryAccountRepository(paymentApi));
        this.flocashAccounts = new AccountLookup(new data.FlocashAccountRepository(paymentApi));
        // Copied once here; the continue check reads these fields, not topUpArgs.
        this.minValue = topUpArgs.minValue;
        this.maxValue = topUpArgs.maxValue;
    }

    @Override
    public final void onStart() {
        // This method reads fields set by injectDependencies, which has to run first or the
        // cardFlow and pixProvider reads below throw NullPointerException.
        super.onStart();
        // Setup events go out before any stream is subscribed: the currency from the user handle,
        // the back button as a cross, and a false continue-text flag.
        emit(screenevents.ScreenEvent.SET_CURRENCY, app.util.AppUtils.convertToHandle(this.topUpArgs.user));
        screenevents.ScreenEvent screenEvent = screenevents.ScreenEvent.SHOW_BACK_AS_CROSS;
        Boolean bool = Boolean.TRUE;
        emit(screenEvent, bool);
        emit(screenevents.ScreenEvent.SET_CONTINUE_BUTTON_TEXT, Boolean.FALSE);
        app.core2.CardFlow cardFlow = this.cardFlow;
        Money stamp = this.topUpArgs.stamp;
        UserHandle convertToHandle = app.util.AppUtils.convertToHandle(this.topUpArgs.user);
        storage.CardCache cardCache = ((stores.CardStore) cardFlow.store).cache;
        // The card cache is observed starting from a copy of its current cards. ProcessCall 27,
        // holding the card flow, the stamp and the user handle, transforms each value;
        // WalletTopUpHandler 4 transforms it again, and WalletTopUpHandler 5 receives the result.
        io.reactivex.rxjava3.core.Observable stream = cardCache.source.observeValues(new java.util.ArrayList<>(cardCache.cards.values()));
        core.ProcessCall processCall = new core.ProcessCall(cardFlow, stamp, convertToHandle, 27);
        stream.getClass();
        io.reactivex.rxjava3.core.Observable stream2 = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.rx.ops.TransformedStream(stream, processCall, 3));
        payment.WalletTopUpHandler walletTopUpHandler = new payment.WalletTopUpHandler(this, 4);
        stream2.getClass();
        io.reactivex.rxjava3.core.Observable stream3 = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.rx.ops.TransformedStream(stream2, walletTopUpHandler, 3));
        payment.WalletTopUpHandler walletTopUpHandler2 = new payment.WalletTopUpHandler(this, 5);
        io.reactivex.rxjava3.functions.Consumer schedulers = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
        io.reactivex.rxjava3.functions.Action schedulers2 = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
        stream3.getClass();
        app.rx.observers.ConsumerObserver consumerObserver = new app.rx.observers.ConsumerObserver(walletTopUpHandler2, schedulers);
        stream3.subscribe(consumerObserver);
        provider.PixProvider pixProvider = this.pixProvider;
        Money money = this.topUpArgs.money;
        UserHandle convertToHandle2 = app.util.AppUtils.convertToHandle(this.topUpArgs.user);
        // The provider's limits pass through ProcessCall 26 with the args' money and user handle,
        // then reach WalletTopUpHandler 6.
        io.reactivex.rxjava3.core.Observable stream4 = pixProvider.observeLimits();
        core.ProcessCall processCall2 = new core.ProcessCall(pixProvider, money, convertToHandle2, 26);
        stream4.getClass();
        io.reactivex.rxjava3.core.Observable stream5 = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.rx.ops.TransformedStream(stream4, processCall2, 3));
        payment.WalletTopUpHandler walletTopUpHandler3 = new payment.WalletTopUpHandler(this, 6);
        stream5.getClass();
        app.rx.observers.ConsumerObserver consumerObserver2 = new app.rx.observers.ConsumerObserver(walletTopUpHandler3, schedulers);
        stream5.subscribe(consumerObserver2);
        // Both observers are kept together, and errors on either stream go to
        // Functions.ON_ERROR_MISSING.
        this.disposables.addAll(new io.reactivex.rxjava3.disposables.Disposable[]{consumerObserver, consumerObserver2});
        emit(screenevents.ScreenEvent.SET_TOP_UP_TYPE, this.topUpArgs.method);
        PaymentMethod paymentMethod = this.topUpArgs.method;
        // The option loads once at start, per method: BY_CARD follows saved cards, the wallet
        // methods call their gateway function, and a method matching no branch loads nothing.
        if (paymentMethod == PaymentMethod.BY_CARD) {
            storage.CardStorage cardStorage = ((stores.CardRepository) this.cardUseCase.repository).storage;
            subjects.EventRelay updates = cardStorage.updates;
            // The snapshot is a copy of the stored cards at this moment, emitted as one
            // collection.
            Collection[] collections = {new java.util.ArrayList(cardStorage.cards.values())};
            updates.getClass();
            io.reactivex.rxjava3.core.Observable savedCards = io.reactivex.rxjava3.core.Observable.fromArray(collections);
            io.reactivex.rxjava3.core.Observable cardStream;
            // Skip the concatenation when there are no saved cards
            if (savedCards == io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty.INSTANCE)) {
                cardStream = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(updates);
            } else {
                // concat emits the snapshot first and subscribes to the update relay only after it
                // completes, so WalletTopUpHandler 7 sees the current cards before any change.
                cardStream = io.reactivex.rxjava3.core.Observable.concat(savedCards, updates);
            }
            payment.WalletTopUpHandler walletTopUpHandler4 = new payment.WalletTopUpHandler(this, 7);
            cardStream.getClass();
            app.rx.observers.ConsumerObserver sub = new app.rx.observers.ConsumerObserver(walletTopUpHandler4, schedulers);
            cardStream.subscribe(sub);
            this.disposables.add(sub);
            return;
        }
        if (paymentMethod == PaymentMethod.BY_NATIVE_APPLE_PAY || paymentMethod == PaymentMethod.BY_STRIPE_APPLE_PAY) {
            wallet.ApplePayUseCase applePayUseCase = this.applePayUseCase;
            topup.PaymentGateway paymentGateway = this.topUpArgs.gateway;
            domain.UserRef userRef2 = this.topUpArgs.user;
            // Both BY_..._APPLE_PAY methods share one path, mapped to the PaymentMethod2 constant
            // of the same name.
            PaymentMethod2 paymentMethod2 = paymentMethod == PaymentMethod.BY_NATIVE_APPLE_PAY ? PaymentMethod2.BY_NATIVE_APPLE_PAY : PaymentMethod2.BY_STRIPE_APPLE_PAY;
            applePayUseCase.getClass();
            io.reactivex.rxjava3.core.Single singleGateway = paymentGateway.loadOption(paymentMethod2, userRef2);
            usecase.ApplePayFunction applePayFunction = new usecase.ApplePayFunction(applePayUseCase, paymentMethod2, 0);
            singleGateway.getClass();
            this.disposables.add(io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.streams.single.SingleFlatMapStream(singleGateway, applePayFunction, 1)).subscribe(new payment.WalletTopUpHandler(this, 8), schedulers, schedulers2));
            // HIDE_CARD is emitted right after subscribing, without waiting for the option to
            // load.
            emitEvent(screenevents.ScreenEvent.HIDE_CARD);
            return;
        }
        if (paymentMethod == PaymentMethod.BY_PIX) {
            payWithPix();
            return;
        }
        if (paymentMethod == PaymentMethod.BY_MTN) {
            payWithMobileWallet(PaymentMethod2.BY_MTN);
            return;
        }
        if (paymentMethod == PaymentMethod.BY_MPESA) {
            payWithMobileWallet(PaymentMethod2.BY_MPESA);
            return;
        }
        if (paymentMethod == PaymentMethod.BY_FAWRY) {
            payWithFawry();
            return;
        }
        // The three branches below repeat the branch above, each with its own DispatchHolder
        // function and WalletTopUpHandler 10, 11 or 12.
        if (paymentMethod == PaymentMethod.BY_GOPAY) {
            app.ui3.DispatchHolder goPayUseCase = this.goPayUseCase;
            topup.PaymentGateway paymentGateway2 = this.topUpArgs.gateway;
            domain.UserRef userRef3 = this.topUpArgs.user;
            goPayUseCase.getClass();
            io.reactivex.rxjava3.core.Single singleGateway2 = paymentGateway2.loadOption(PaymentMethod2.BY_GOPAY, userRef3);
            usecase.GoPayFunction goPayFunction = new usecase.GoPayFunction(goPayUseCase, 0);
            singleGateway2.getClass();
            this.disposables.add(io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.streams.single.SingleFlatMapStream(singleGateway2, goPayFunction, 1)).subscribe(new payment.WalletTopUpHandler(this, 10), schedulers, schedulers2));
            emitEvent(screenevents.ScreenEvent.HIDE_CARD);
            return;
        }
        if (paymentMethod == PaymentMethod.BY_DANA_E_WALLET) {
            app.ui3.DispatchHolder danaUseCase = this.danaUseCase;
            topup.PaymentGateway paymentGateway3 = this.topUpArgs.gateway;
            domain.UserRef userRef4 = this.topUpArgs.user;
            danaUseCase.getClass();
            io.reactivex.rxjava3.core.Single singleGateway3 = paymentGateway3.loadOption(PaymentMethod2.BY_DANA_E_WALLET, userRef4);
            usecase.DanaFunction danaFunction = new usecase.DanaFunction(danaUseCase, 0);
            singleGateway3.getClass();
            this.disposables.add(io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.streams.single.SingleFlatMapStream(singleGateway3, danaFunction, 1)).subscribe(new payment.WalletTopUpHandler(this, 11), schedulers, schedulers2));
            emitEvent(screenevents.ScreenEvent.HIDE_CARD);
            return;
        }
        if (paymentMethod == PaymentMethod.BY_ZAIN_CASH) {
            app.ui3.DispatchHolder zainCashUseCase = this.zainCashUseCase;
            topup.PaymentGateway paymentGateway4 = this.topUpArgs.gateway;
            domain.UserRef userRef5 = this.topUpArgs.user;
            zainCashUseCase.getClass();
            io.reactivex.rxjava3.core.Single singleGateway4 = paymentGateway4.loadOption(PaymentMethod2.BY_ZAIN_CASH, userRef5);
            usecase.ZainCashFunction zainCashFunction = new usecase.ZainCashFunction(zainCashUseCase, 0);
            singleGateway4.getClass();
            this.disposables.add(io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.streams.single.SingleFlatMapStream(singleGateway4, zainCashFunction, 1)).subscribe(new payment.WalletTopUpHandler(this, 12), schedulers, schedulers2));
            emitEvent(screenevents.ScreenEvent.HIDE_CARD);
        }
    }

    @Override
    public final app.ui.binding.BoundView createView(app.ui.screen.ViewHost viewContext) {
        // Each call returns a new ScreenBinder on the given view host.
        return new binder.ScreenBinder(viewContext);
    }

    /**
     * Loads the BY_FAWRY option twice: one Single goes through FawryFunction over fawryUseCase to
     * WalletTopUpHandler 16, and the other goes through WalletTopUpHandler 17 to 18. Each call
     * adds two more subscriptions, and earlier ones stay until they finish or the screen's
     * disposables clear.
     */
    public final void payWithFawry() {
        wallet.ApplePayUseCase fawryUseCase = this.fawryUseCase;
        topup.PaymentGateway paymentGateway = this.topUpArgs.gateway;
        domain.UserRef userRef = this.topUpArgs.user;
        fawryUseCase.getClass();
        io.reactivex.rxjava3.core.Single singleGateway = paymentGateway.loadOption(PaymentMethod2.BY_FAWRY, userRef);
        usecase.FawryFunction fawryFunction = new usecase.FawryFunction(fawryUseCase, 0);
        singleGateway.getClass();
        io.reactivex.rxjava3.disposables.Disposable subscription = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.streams.single.SingleFlatMapStream(singleGateway, fawryFunction, 1)).subscribe(new payment.WalletTopUpHandler(this, 16), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION);
        io.reactivex.rxjava3.core.Single singleGateway2 = this.topUpArgs.gateway.loadOption(PaymentMethod2.BY_FAWRY, this.topUpArgs.user);
        payment.WalletTopUpHandler walletTopUpHandler = new payment.WalletTopUpHandler(this, 17);
        singleGateway2.getClass();
        this.disposables.addAll(new io.reactivex.rxjava3.disposables.Disposable[]{subscription, io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.streams.single.SingleFlatMapStream(singleGateway2, walletTopUpHandler, 1)).subscribe(new payment.WalletTopUpHandler(this, 18), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)});
    }

    /**
     * Reads topUpFlow, not cardFlow, and passes the current amount and selected card as they
     * stand; every caller in this class reaches it only with an amount set. Success goes to
     * WalletTopUpHandler 9 and errors go to Functions.ON_ERROR_MISSING.
     */
    public final void loadTopUpOptions() {
        app.core2.CardFlow cardFlow = this.topUpFlow;
        Amount amount = this.amount;
        wallet.SelectedCard selectedCard = this.selectedCard;
        this.disposables.addAll(new io.reactivex.rxjava3.disposables.Disposable[]{cardFlow.loadOptions(this.topUpArgs, amount, selectedCard).subscribeSuccess(new payment.WalletTopUpHandler(this, 9), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING)});
    }

    /**
     * Uses the same two-load shape as payWithFawry for the given method, through
     * MobileWalletFunction to WalletTopUpHandler 19 and through 21 to 22; callers pass BY_MTN or
     * BY_MPESA.
     */
    public final void payWithMobileWallet(PaymentMethod2 paymentMethod2) {
        SessionLogger mobileWalletUseCase = this.mobileWalletUseCase;
        topup.PaymentGateway paymentGateway = this.topUpArgs.gateway;
        domain.UserRef userRef = this.topUpArgs.user;
        mobileWalletUseCase.getClass();
        io.reactivex.rxjava3.core.Single singleGateway = paymentGateway.loadOption(paymentMethod2, userRef);
        usecase.MobileWalletFunction mobileWalletFunction = new usecase.MobileWalletFunction(mobileWalletUseCase, 0);
        singleGateway.getClass();
        io.reactivex.rxjava3.disposables.Disposable subscription = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.streams.single.SingleFlatMapStream(singleGateway, mobileWalletFunction, 1)).subscribe(new payment.WalletTopUpHandler(this, 19), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION);
        io.reactivex.rxjava3.core.Single singleGateway2 = this.topUpArgs.gateway.loadOption(paymentMethod2, this.topUpArgs.user);
        payment.WalletTopUpHandler walletTopUpHandler = new payment.WalletTopUpHandler(this, 21);
        singleGateway2.getClass();
        this.disposables.addAll(new io.reactivex.rxjava3.disposables.Disposable[]{subscription, io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.streams.single.SingleFlatMapStream(singleGateway2, walletTopUpHandler, 1)).subscribe(new payment.WalletTopUpHandler(this, 22), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)});
    }

    /**
     * Uses the same two-load shape for BY_PIX: PixFunction to WalletTopUpHandler 13, and 14 to 15.
     */
    public final void payWithPix() {
        SessionLogger pixUseCase = this.pixUseCase;
        topup.PaymentGateway paymentGateway = this.topUpArgs.gateway;
        domain.UserRef userRef = this.topUpArgs.user;
        pixUseCase.getClass();
        io.reactivex.rxjava3.core.Single singleGateway = paymentGateway.loadOption(PaymentMethod2.BY_PIX, userRef);
        usecase.PixFunction pixFunction = new usecase.PixFunction(pixUseCase, 0);
        singleGateway.getClass();
        io.reactivex.rxjava3.disposables.Disposable subscription = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.streams.single.SingleFlatMapStream(singleGateway, pixFunction, 1)).subscribe(new payment.WalletTopUpHandler(this, 13), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION);
        io.reactivex.rxjava3.core.Single singleGateway2 = this.topUpArgs.gateway.loadOption(PaymentMethod2.BY_PIX, this.topUpArgs.user);
        payment.WalletTopUpHandler walletTopUpHandler = new payment.WalletTopUpHandler(this, 14);
        singleGateway2.getClass();
        this.disposables.addAll(new io.reactivex.rxjava3.disposables.Disposable[]{subscription, io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.streams.single.SingleFlatMapStream(singleGateway2, walletTopUpHandler, 1)).subscribe(new payment.WalletTopUpHandler(this, 15), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)});
    }

    /**
     * Once the driver confirmed the account of a mobile wallet (MTN or M-Pesa), its top-up option
     * is requested again: the account and the fee load anew for that method.
     */
    public final void requestTopUp(PaymentMethod2 paymentMethod2) {
        // Delegates unchanged; the method passed is not checked against topUpArgs.method.
        payWithMobileWallet(paymentMethod2);
    }

    /** The chosen method's option was confirmed (Fawry): it loads again and continue follows. */
    public final void handleConfirmed() {
        reloadOption();
        // The reload is only started here, so the continue state is computed from the fields as
        // they are now, not from the reloaded option.
        updateConfirmState();
    }

    /** Loads the option of the method in topUpArgs again (Pix after its option changed). */
    public final void handleRetry() {
        reloadOption();
    }

    /** Loads the account and fee of the method in topUpArgs; card options load for the amount. */
    private void reloadOption() {
        PaymentMethod method = this.topUpArgs.method;
        if (method == PaymentMethod.BY_PIX) {
            payWithPix();
        } else if (method == PaymentMethod.BY_MTN) {
            payWithMobileWallet(PaymentMethod2.BY_MTN);
        } else if (method == PaymentMethod.BY_MPESA) {
            payWithMobileWallet(PaymentMethod2.BY_MPESA);
        } else if (method == PaymentMethod.BY_FAWRY) {
            payWithFawry();
        } else if (method == PaymentMethod.BY_CARD && this.amount != null) {
            loadTopUpOptions();
        }
    }

    /**
     * Shows the chosen method's fee (methodAmount). With an amount entered, the options for it and
     * the selected card load as well.
     */
    public final void updateFee() {
        // SHOW_FEE is emitted even while methodAmount is still null.
        emit(screenevents.ScreenEvent.SHOW_FEE, this.methodAmount);
        if (this.amount != null) {
            loadTopUpOptions();
        }
    }

    /** Continue follows the amount and, for the card method, the selected card. */
    public final void updateConfirmState() {
        updateContinueEnabled();
    }

    public final void updateContinueEnabled() {
        Amount amount = this.amount;
        // For example, an amount of 0 or null gives false. An amount of 1500 gives true for
        // non-card methods, and for BY_CARD only once selectedCard is set.
        boolean z = amount != null && amount.value > 0;
        if (this.topUpArgs.method == PaymentMethod.BY_CARD) {
            z = z && this.selectedCard != null;
        }
        emit(screenevents.ScreenEvent.ENABLE_CONTINUE, z);
    }
}
