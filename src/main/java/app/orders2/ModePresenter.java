/*
 * Runs one of two screens, chosen by the mode given at construction and checked in every lifecycle
 * method. Mode 0 reads ProfileEditEvent actions, lists the details of a provider.PixProvider
 * refreshed from a "levels" request, and shows a ModeBinding view. Any other mode reads TimeEvent
 * actions, starts a contacts request chain, and publishes a "stripe" status into the model for a
 * SettingsBinding view. inject must run before onEvent and onStart, because it sets repository and
 * source for the same mode. All subscriptions go into the inherited disposables, so they end with
 * the screen.
 */
package app.orders2;

import domain.ContactQuery;

public final class ModePresenter extends BaseScreen {

    /**
     * Zero selects the first branch of each switch or check, and every other value selects the
     * second.
     */
    public final int mode;

    public app.screen.factory.ScreenContext repository;

    /**
     * Typed Object because inject stores a PixProvider in mode 0 and a contacts.Callbacks
     * otherwise; the casts in onEvent and onStart throw ClassCastException if the mode differs
     * from the one inject used.
     */
    public Object source;

    /** The screen's data: its connection status, republished on each change (MainScreenFactory 21 maps it). */
    public static final class Model {
        /**
         * As a BehaviorSubject it replays the latest value to each new subscriber; onStart feeds
         * it the Boolean "connected" flag.
         */
        public final io.reactivex.rxjava3.subjects.BehaviorSubject<Object> statusUpdates = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
    }

    private final Model model = new Model();

    public Model model() {
        return model;
    }

    public ModePresenter(core.AppContext appContext, int mode) {
        this.mode = mode;
        super(appContext);
    }

    @Override
    public final void onEvent(core.BaseEvent event) {
        io.reactivex.rxjava3.disposables.CompositeDisposable disposables = this.disposables;
        switch (this.mode) {
            case 0: {
                // Mode 0 expects a ProfileEditEvent whose action is a ProfileEditAction; ordinals
                // other than 0 and 1 do nothing.
                int ordinal = ((eventtypes.ProfileEditAction) ((events.ProfileEditEvent) event).action).ordinal();
                if (ordinal == 0) {
                    finish();
                    return;
                }
                if (ordinal == 1) {
                    app.screen.factory.ScreenContext repository2 = this.repository;
                    // getClass serves only as a null check here: it throws NullPointerException if
                    // inject has not set repository.
                    repository2.getClass();
                    // The stream from openScreen is started with subscribeAndForget, and its
                    // handle is kept in disposables so it is cancelled with the screen.
                    disposables.add(repository2.openScreen(this, new app.dispatch5.MainScreenFactory(repository2, 17), new app.screen.factory.ActivityLauncher(repository2, 24)).subscribeAndForget());
                }
                return;
            }
            default: {
                // Other modes expect a TimeEvent whose action is a StripeAction.
                int ordinal = ((events.StripeAction) ((events.TimeEvent) event).action).ordinal();
                if (ordinal == 0) {
                    finish();
                    return;
                }
                if (ordinal == 1) {
                    // Progress is raised before the request is sent, and this method itself never
                    // lowers it.
                    emit(app.ui.command.OnboardingCommand.SHOW_PROGRESS, Boolean.TRUE);
                    contacts.Callbacks contactSource = (contacts.Callbacks) this.source;
                    sources.ContactSource repository = ((app.model.holder.ServiceHolder) contactSource.service).contactSource;
                    repository.getClass();
                    ContactQuery contactQuery = new ContactQuery();
                    // The request goes through the service holder's contact source with a new
                    // ContactQuery left at its defaults.
                    io.reactivex.rxjava3.core.Single schedulers = repository.client.api.requestContacts(contactQuery);
                    payment.ConstantFunction constantFunction = new payment.ConstantFunction(21);
                    schedulers.getClass();
                    // Three MappedSingle stages follow in order: ConstantFunction 21, then
                    // SwitchDispatcher 19, then a DispatchListener holding contactSource. Each
                    // stage wraps the previous Single, so reordering them changes what each
                    // function receives.
                    io.reactivex.rxjava3.core.Single schedulers2 = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.rx.single.MappedSingle(schedulers, constantFunction, 1));
                    app.dispatch6.SwitchDispatcher addressConsumer = new app.dispatch6.SwitchDispatcher(19);
                    schedulers2.getClass();
                    io.reactivex.rxjava3.core.Single schedulers3 = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.rx.single.MappedSingle(schedulers2, addressConsumer, 1));
                    app.runtime.DispatchListener dispatchListener = new app.runtime.DispatchListener(contactSource, 22);
                    schedulers3.getClass();
                    io.reactivex.rxjava3.core.Single deferredSingles = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.rx.single.MappedSingle(schedulers3, dispatchListener, 0));
                    deferredSingles.getClass();
                    // ChainSingle turns the Single into a Maybe, and ModeCallback 0 is chained
                    // onto it; ModeErrorCallback then reduces the result to a Completable.
                    io.reactivex.rxjava3.core.Maybe delayedSingle = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new maybe.ChainSingle(deferredSingles, 1));
                    ModeCallback modeCallback = new ModeCallback(this, 0);
                    delayedSingle.getClass();
                    io.reactivex.rxjava3.core.Maybe factoryFunction = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.rx.maybe.ChainedMaybe(delayedSingle, modeCallback, 1));
                    ModeErrorCallback errorCallback = new ModeErrorCallback(this, 2);
                    factoryFunction.getClass();
                    io.reactivex.rxjava3.core.Completable completeSingle = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(new app.async.action.ValueToAction(5, factoryFunction, errorCallback));
                    ModeCallback modeCallback2 = new ModeCallback(this, 1);
                    io.reactivex.rxjava3.functions.Consumer schedulers4 = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
                    completeSingle.getClass();
                    // Completion runs ModeCallback 1. An error reaching this observer goes to
                    // Functions.ON_ERROR_MISSING, which RxJava reports to RxJavaPlugins.onError as
                    // an OnErrorNotImplementedException.
                    observers.CompletionObserver errorObserver = new observers.CompletionObserver(0, schedulers4, modeCallback2);
                    completeSingle.subscribeWith(errorObserver);
                    // The observer is added after subscribing, so leaving the screen disposes the
                    // pending request.
                    disposables.add(errorObserver);
                    return;
                }
                if (ordinal == 2) {
                    emitEvent(app.ui.command.OnboardingCommand.SHOW_CONTACT_MANAGER_NOTIFICATION);
                }
                return;
            }
        }
    }

    @Override
    public void onStart() {
        // Non-zero modes load the connected flag; mode 0 continues below with details and levels.
        if (this.mode != 0) {
            super.onStart();
            // Whether the driver's Stripe account is connected comes from the backend (request "stripe") into the
            // model's status, which the page shows (MainScreenFactory 21).
            messages.RequestBuilder stripe = new messages.RequestBuilder("stripe");
            stripe.type = messages.RequestType.GET;
            // A reply without a boolean "connected" makes getBoolean throw JSONException inside
            // map, which ends the stream in the warning branch. observeOn moves delivery to the
            // main thread before the subject is fed.
            this.disposables.add(app.dispatch3.DriverSessionPresenter.current().request(stripe)
                    .map(reply -> new org.json.JSONObject(((messages.RequestReply) reply).result).getBoolean("connected"))
                    .observeOn(app.scheduling.Scheduler.mainThread())
                    .subscribe(model.statusUpdates::onNext, error -> logger.warn("The Stripe account's status did not come", (Throwable) error)));
            return;
        }
        super.onStart();
        // The details stream is subscribed before the levels request is sent, so a subscriber is
        // in place when updateDetails is called; errors on it go to Functions.ON_ERROR_MISSING.
        io.reactivex.rxjava3.core.Observable stream = ((provider.PixProvider) this.source).observeDetails();
        app.dispatch3.TaskDispatcher consumer = new app.dispatch3.TaskDispatcher(this, 12);
        io.reactivex.rxjava3.functions.Consumer threadPool = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
        stream.getClass();
        app.rx.observers.ConsumerObserver consumerObserver = new app.rx.observers.ConsumerObserver(consumer, threadPool);
        stream.subscribe(consumerObserver);
        this.disposables.addAll(new io.reactivex.rxjava3.disposables.Disposable[]{consumerObserver});
        // The driver's levels and figures come from the backend (request "levels") into the source's details, which
        // fill the list (TaskDispatcher 12).
        messages.RequestBuilder levels = new messages.RequestBuilder("levels");
        levels.type = messages.RequestType.GET;
        // If LevelsData.fromJson fails on the reply, the stream ends in the warning branch instead
        // of calling updateDetails.
        this.disposables.add(app.dispatch3.DriverSessionPresenter.current().request(levels)
                .map(reply -> data.LevelsData.fromJson(new org.json.JSONObject(((messages.RequestReply) reply).result)))
                .observeOn(app.scheduling.Scheduler.mainThread())
                .subscribe(((provider.PixProvider) this.source)::updateDetails, error -> logger.warn("The driver's levels did not come", (Throwable) error)));
    }

    @Override
    public final void inject(app.di2.AppComponent appComponent) {
        // Both branches set repository from the screen context, which is checked non-null; they
        // differ only in what source holds.
        switch (this.mode) {
            case 0: {
                app.screen.factory.ScreenContext screenContext = appComponent.getScreenContext();
                util.Checks.checkNotNull(screenContext);
                this.repository = screenContext;
                this.source = appComponent.pixProvider();
                return;
            }
            default: {
                // serviceProvider.get() is cast to ServiceHolder, which onEvent reads back through
                // Callbacks.service.
                this.source = new contacts.Callbacks((app.model.holder.ServiceHolder) appComponent.serviceProvider.get());
                app.screen.factory.ScreenContext screenContext = appComponent.getScreenContext();
                util.Checks.checkNotNull(screenContext);
                this.repository = screenContext;
                return;
            }
        }
    }

    @Override
    public final app.ui.binding.BoundView createView(app.ui.screen.ViewHost viewContext) {
        // Mode 0 builds ScreenFeature variant 5 with a back arrow, the mode title and ClickHandler
        // 24 on the action button. Other modes build variant 13 with a back arrow and the title,
        // body and footer texts.
        switch (this.mode) {
            case 0: {
                app.screen.ScreenFeature screenFeature = new app.screen.ScreenFeature(viewContext, 5);
                texts.ModeSource modeSource = screenFeature.source();
                modeui.ModeBinding modeBinding = (modeui.ModeBinding) screenFeature.viewBinding;
                lookup.StringLookup stringLookup2 = screenFeature.stringLookup;
                modeBinding.navIcon.bind(stringLookup2.get("ARROW_LEFT"));
                modeBinding.title.bind(modeSource.modeTitle());
                modeBinding.actionButton.onClick(new clicks.ClickHandler(24, screenFeature, stringLookup2));
                return screenFeature;
            }
            default: {
                app.screen.ScreenFeature screenFeature2 = new app.screen.ScreenFeature(viewContext, 13);
                settingsui.SettingsBinding settingsBinding = (settingsui.SettingsBinding) screenFeature2.viewBinding;
                settingsBinding.navIcon.bind(screenFeature2.stringLookup.get("ARROW_LEFT"));
                texts.ModeSource modeSource2 = screenFeature2.source();
                settingsBinding.title.bind(modeSource2.settingsTitle());
                settingsBinding.body.bind(modeSource2.settingsBody());
                settingsBinding.footer.bind(modeSource2.settingsFooter());
                return screenFeature2;
            }
        }
    }
}
