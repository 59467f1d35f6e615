package app.core2;

/**
 * The payment screens' flow over the driver's cards and wallets. The wallet lookup by id
 * (app.connection.TaskSupplier case 18) reads: accounts, the accounts.AccountRepository of the
 * signed-in account; fallback, the inner CardFlow the lookup falls back on; store, the
 * wrappers.WalletStore whose cache holds the wallets seen so far.
 */
public final class CardFlow {
    public Object accounts;
    public Object fallback;
    public Object store;

    /** Where card top-ups go (the card processor and its payment client). */
    public data.CardTopUpSource source;

    /** The payment event handlers (the screen's flow; PaymentPresenter). */
    public java.util.Set handlers;
    /** The driver's Pix details. */
    public provider.PixProvider pix;
    /** The wallet's stores and services (the inner flow; PaymentPresenter), by what they hold. */
    public final java.util.Map<String, Object> parts = new java.util.LinkedHashMap<>();

    public CardFlow() {
    }

    /** The wallet's inner flow over its stores (PaymentPresenter.inject). */
    public CardFlow(app.data.stores.TransactionStore transactions, app.data.stores.BankStore banks, app.data.stores.WalletStore wallets,
            app.payflow.PaymentGateway gateway, Object amountFormatter, app.data.stores.ProfileStore profiles,
            app.data.stores.PaymentStore payments, app.data.stores.CardStore cards, app.dispatch7.QueryService queries,
            app.data.stores.SettingsStore settings, app.order.PaymentTracker tracker, app.wiring.TokenStore tokens) {
        this.store = wallets;
        parts.put("transactions", transactions);
        parts.put("banks", banks);
        parts.put("wallets", wallets);
        parts.put("gateway", gateway);
        parts.put("amountFormatter", amountFormatter);
        parts.put("profiles", profiles);
        parts.put("payments", payments);
        parts.put("cards", cards);
        parts.put("queries", queries);
        parts.put("settings", settings);
        parts.put("tracker", tracker);
        parts.put("tokens", tokens);
    }

    /** The screen's flow: the handlers, the Pix details and the inner flow, with the actions over the stores. */
    public CardFlow(java.util.Set handlers, provider.PixProvider pix, CardFlow inner, Object bankUseCase, Object walletLogger,
            Object profileAction, Object paymentAction, Object cardLogger, Object queryAction, Object settingsUseCase) {
        this.handlers = handlers;
        this.pix = pix;
        this.fallback = inner;
        this.store = inner == null ? null : inner.store;
        parts.put("bankUseCase", bankUseCase);
        parts.put("walletLogger", walletLogger);
        parts.put("profileAction", profileAction);
        parts.put("paymentAction", paymentAction);
        parts.put("cardLogger", cardLogger);
        parts.put("queryAction", queryAction);
        parts.put("settingsUseCase", settingsUseCase);
    }

    /**
     * The fee of topping up the amount by the args' method: for a card, the selected card's own fee
     * (its CardDetails.fee, as money "<minor units> <currency>"); empty for a card without one and for
     * the other methods, which have none.
     */
    public io.reactivex.rxjava3.core.Observable<java.util.Optional<model.Money>> observeTopUp(topup.TopUpArgs args, model.Amount amount, wallet.SelectedCard card) {
        api.PaymentResult fee = gatewayMethod(args) == domain.PaymentMethod2.BY_CARD && card != null && card.details instanceof wallet.CardDetails
                ? ((wallet.CardDetails) card.details).fee : null;
        return io.reactivex.rxjava3.core.Observable.just(java.util.Optional.ofNullable(fee == null ? null
                : utils.MoneyUtils.of(fee.amount, fees.AsyncPresenterHandler.currencyOf(fee.currency))));
    }

    /** The top-up options of the args' method for the amount and card: the fee as it is now. */
    public Options loadOptions(topup.TopUpArgs args, model.Amount amount, wallet.SelectedCard card) {
        return new Options(observeTopUp(args, amount, card).firstOrError());
    }

    /** Asks the backend to top the wallet up by Pix for the amount; answers the payment outcome. */
    public io.reactivex.rxjava3.core.Single requestPixTopUp(String walletId, args.MethodAccounts methods, model.Amount amount) {
        return requestTopUp(domain.PaymentMethod2.BY_PIX, walletId, methods, amount);
    }

    /** Asks the backend to top the wallet up by Fawry for the amount; answers the payment outcome. */
    public io.reactivex.rxjava3.core.Single requestFawryTopUp(String walletId, args.MethodAccounts methods, model.Amount amount) {
        return requestTopUp(domain.PaymentMethod2.BY_FAWRY, walletId, methods, amount);
    }

    /**
     * A top-up of the wallet by a method other than a card: the method's account in the amount's
     * currency takes the place of a card's token. Fails when the wallet is not set up yet or the
     * driver has no account of the method in that currency.
     */
    private io.reactivex.rxjava3.core.Single requestTopUp(domain.PaymentMethod2 method, String walletId, args.MethodAccounts methods, model.Amount amount) {
        if (walletId == null) {
            return io.reactivex.rxjava3.core.Single.error(new IllegalStateException("The wallet is not set up for a " + method + " top-up"));
        }
        String currency = amount == null || amount.currency == null ? null : amount.currency.getValue();
        java.util.Collection<model.Money> accounts = methods == null ? null : methods.keysFor(method, currency);
        if (accounts == null || accounts.isEmpty()) {
            return io.reactivex.rxjava3.core.Single.error(new IllegalStateException("No " + method + " account in " + currency + " for wallet " + walletId));
        }
        model.Money total = utils.MoneyUtils.of(amount.value, amount.currency);
        return source.processor.client.api.topUpWallet(method.name(), total, accounts.iterator().next().toString());
    }

    private static domain.PaymentMethod2 gatewayMethod(topup.TopUpArgs args) {
        return args == null || args.method == null ? null : domain.PaymentMethod2.valueOf(args.method.name());
    }

    /** A Single of the top-up options, also subscribed to by its success and error handlers alone. */
    public static final class Options extends io.reactivex.rxjava3.core.Single<java.util.Optional<model.Money>> {
        private final io.reactivex.rxjava3.core.Single<java.util.Optional<model.Money>> source;

        Options(io.reactivex.rxjava3.core.Single<java.util.Optional<model.Money>> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(io.reactivex.rxjava3.core.SingleObserver<? super java.util.Optional<model.Money>> observer) {
            source.subscribe(observer);
        }

        public io.reactivex.rxjava3.disposables.Disposable subscribeSuccess(io.reactivex.rxjava3.functions.Consumer onSuccess,
                io.reactivex.rxjava3.functions.Consumer onError) {
            return subscribe(onSuccess, onError);
        }
    }
}
