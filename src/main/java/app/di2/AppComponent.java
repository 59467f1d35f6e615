package app.di2;

import app.args.ArgProvider;
import app.bundle.BundleSource;
import util.Checks;
import app.codec.DefaultsHolder;
import app.codec.UrlCodec;
import app.combine.TernaryProvider;
import core.AppContext;
import app.core2.CoreContext;
import app.data.CatalogStore;
import app.data.DraftStore;
import app.data.FilterStore;
import app.data.JobStore;
import app.data.SyncStore;
import app.data.ViewStore;
import app.delegate.DelegateProvider;
import app.factory.SwitchingProvider;
import app.dispatch4.ProviderFactory;
import app.keys.KeyProvider;
import app.keys.KeyedLoader;
import app.metrics.MetricsSink;
import app.model.ModelProvider;
import app.modules.AppModule;
import app.modules.ConfigModule;
import app.modules.ServiceModule;
import app.node.ChainProvider;
import app.node.ParamProvider;
import app.node.SimpleProvider;
import provider.PixProvider;
import app.query.QueryHandler;
import app.query.QueryPresenter;
import app.scheduling.Scheduler;
import app.screens.Loader;
import app.screens.Navigator;
import app.security.root.SecurityRoot;
import app.session.Session;
import app.storage.Storage;
import app.tracking.BreadcrumbLog;
import app.tracking.DataCollector;
import app.tracking.EventTracker;
import app.transfer.TransferManager;
import app.wiring.Binding;
import app.wiring.Bindings;
import app.wiring.ConstantBinding;

import components.ScreenComponent;

import java.util.Set;

import orders.OrdersRepository;

/**
 * Built in one of two ways: the first constructor makes a root component from a Session, and the
 * second makes a child over a parent AppComponent. Several fields hold different kinds of object
 * depending on which constructor ran. Accessors that cast instance, module, instanceFactory or
 * screenState expect the child layout.
 */
public final class AppComponent implements di.ScreenGraph {

  public final Object instance;

  public final Object module;

  public final Object instanceFactory;

  public final Binding adapterFactoryProvider;

  public final Binding argBuilderProvider;

  public final Binding argReaderProvider;

  public final Binding base64UtilsProvider;

  public final Binding callbackSetProvider;

  public final Binding clientContextProvider;

  public final Binding callbackManagerProvider;

  public final Binding tokenStoreProvider;

  public final Binding sharedControlProvider;

  public final Binding eventLoopProvider;

  public final Binding jsonPathProvider;

  public final Binding loggerSetProvider;

  public final Binding coordinatorProvider;

  public final Binding jsonParserProvider;

  public final Binding prefsReaderProvider;

  public final Binding trackingRequestProvider;

  public final Binding viewInflaterProvider;

  public final Binding trackerProvider;

  public final Binding viewModelProvider;

  public final Binding workUnitFactoryProvider;

  public final Object screenState;

  public final Binding capsFilter;

  public final Binding captchaProvider;

  public final Binding logSink;

  public final Binding requestStore;

  public final Binding executor;

  public final Binding beanFactory;

  public final Binding beanResolverProvider;

  public final Binding routerProvider;

  public final Binding retainedStateProvider;

  public final Binding signerProvider;

  public final Binding sessionProvider;

  public final Binding protocolFactory;

  public final Binding policySet;

  /**
   * Root constructor. Each provider takes earlier ones by reference, so a binding must be assigned
   * before any line that wraps it.
   */
  public AppComponent(ConfigModule configModule, AppModule module, Session instance) {
    this.instance = instance;
    this.module = module;
    this.parent = this;
    // Checked before instanceFactory is built, so the ConstantBinding shared by every
    // ModuleProvider below never wraps null.
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    this.instanceFactory = new ConstantBinding(instance);
    // Every ModuleProvider gets the same module and ConstantBinding and differs only by its index.
    // The indices in this constructor cover 0 to 26 exactly once each, so no two bindings share
    // one.
    Binding activityHookProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 4));
    this.adapterFactoryProvider = Bindings.cached(new SwitchingProvider(module, (ConstantBinding) this.instanceFactory, activityHookProvider));
    this.argBuilderProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 8));
    this.argReaderProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 14));
    this.base64UtilsProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 7));
    Binding callbackSourceProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 21));
    this.callbackSetProvider = Bindings.cached(new ArgProvider(module, callbackSourceProvider, 4));
    this.clientContextProvider = new TernaryProvider(this.base64UtilsProvider, this.callbackSetProvider, this.argReaderProvider, 2);
    Binding commandBusProvider = Bindings.cached(DefaultsHolder.INSTANCE);
    // clientContextProvider is stored without Bindings.cached so that this cast holds. Wrapping it
    // would make the cast fail.
    TernaryProvider clientContext = (TernaryProvider) this.clientContextProvider;
    Bindings.cached(new SwitchingProvider(clientContext, commandBusProvider, 4));
    this.callbackManagerProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 17));
    Binding clientContextBinding = Bindings.cached(new ArgProvider(this.callbackManagerProvider, 1));
    this.tokenStoreProvider = Bindings.cached(new ArgProvider(clientContextBinding, 3));
    // KeyProviders over callbackSetProvider use indices 0 to 5, one each.
    KeyProvider sharedKeyProvider = new KeyProvider(this.callbackSetProvider, 3);
    this.sharedControlProvider = Bindings.cached(new UrlCodec(sharedKeyProvider, 4));
    Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 15));
    this.eventLoopProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 13));
    this.jsonPathProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 10));
    this.loggerSetProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 26));
    this.coordinatorProvider = Bindings.cached(new QueryProvider(module, this.eventLoopProvider, this.jsonPathProvider, this.loggerSetProvider, this.argReaderProvider));
    this.jsonParserProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 9));
    this.prefsReaderProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 18));
    this.trackingRequestProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 11));
    this.viewInflaterProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 6));
    KeyProvider codecKeyProvider = new KeyProvider(this.callbackSetProvider, 5);
    UrlCodec urlCodec = new UrlCodec(codecKeyProvider, 5);
    Bindings.cached(new UrlCodec(urlCodec, 0));
    this.trackerProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 19));
    this.viewModelProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 16));
    this.workUnitFactoryProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 25));
    this.screenState = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 20));
    this.capsFilter = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 22));
    KeyProvider captchaKeyProvider = new KeyProvider(this.callbackSetProvider, 2);
    this.captchaProvider = Bindings.cached(new UrlCodec(captchaKeyProvider, 3));
    Binding callbackSet = this.callbackSetProvider;
    KeyProvider requestKeyProvider = new KeyProvider(callbackSet, 4);
    KeyProvider sinkKeyProvider = new KeyProvider(callbackSet, 1);
    // logSink is left unwrapped because the executor line casts it back to UrlCodec.
    this.logSink = new UrlCodec(sinkKeyProvider, 2);
    this.requestStore = Bindings.cached(new SwitchingProvider(requestKeyProvider, this.logSink, 6));
    KeyProvider executorKeyProvider = new KeyProvider(this.callbackSetProvider, 0);
    UrlCodec logSinkCodec = (UrlCodec) this.logSink;
    this.executor = Bindings.cached(new SwitchingProvider(executorKeyProvider, logSinkCodec, 5));
    this.beanFactory = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 3));
    this.beanResolverProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 2));
    this.routerProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 23));
    this.retainedStateProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 12));
    this.signerProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 0));
    this.sessionProvider = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 1));
    this.protocolFactory = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 24));
    this.policySet = Bindings.cached(new ModuleProvider(module, (ConstantBinding) this.instanceFactory, 5));
    wireGlue();
  }

  /**
   * Child constructor. instance, module, instanceFactory and screenState hold the AppContext,
   * parent, CoreContext and SecurityRoot instead of the root's kinds. Most sources come from the
   * parent through SimpleProvider slots 0 to 9, each used once, or from argBuilderProvider through
   * KeyProvider indices 18 to 29, each used once.
   */
  public AppComponent(ServiceModule serviceModule, AppModule appModule, AppComponent parent, SecurityRoot securityRoot, AppContext appContext,
      CoreContext coreContext) {
    this.instance = appContext;
    this.module = parent;
    this.parent = parent;
    this.instanceFactory = coreContext;
    this.screenState = securityRoot;
    // capsFilter, captchaProvider, requestStore, executor, beanFactory and routerProvider stay
    // unwrapped because later lines cast them back to their concrete classes. Wrapping any of them
    // in Bindings.cached breaks those casts.
    this.capsFilter = new SimpleProvider(parent, 9);
    this.captchaProvider = new ProviderFactory((SimpleProvider) this.capsFilter, 0);
    SimpleProvider parentProvider = new SimpleProvider(parent, 0);
    this.adapterFactoryProvider = Bindings.cached(new UrlCodec(serviceModule, parentProvider, 14));
    Binding serviceProvider = Bindings.cached(new ArgProvider(serviceModule, this.adapterFactoryProvider, 18));
    this.argBuilderProvider = Bindings.cached(new ArgProvider(serviceModule, serviceProvider, 17));
    ArgProvider argProvider = new ArgProvider(this.argBuilderProvider, 16);
    // requestStore is one SimpleProvider over parent slot 1 and feeds every SwitchingProvider
    // keyed from argBuilderProvider below.
    this.requestStore = new SimpleProvider(parent, 1);
    ProviderFactory captchaFactory = (ProviderFactory) this.captchaProvider;
    this.argReaderProvider = Bindings.cached(new TernaryProvider(captchaFactory, argProvider, this.requestStore, 3));
    SimpleProvider capsProvider = (SimpleProvider) this.capsFilter;
    this.executor = new ProviderFactory(capsProvider, 1);
    Binding argBuilder = this.argBuilderProvider;
    this.beanFactory = new KeyProvider(argBuilder, 26);
    KeyProvider utilsKeyProvider = new KeyProvider(argBuilder, 27);
    this.base64UtilsProvider = Bindings.cached(new UrlCodec(utilsKeyProvider, 12));
    ProviderFactory executorFactory = (ProviderFactory) this.executor;
    KeyProvider beanKeyProvider = (KeyProvider) this.beanFactory;
    SimpleProvider requestProvider = (SimpleProvider) this.requestStore;
    this.callbackSetProvider = Bindings.cached(new QueryProvider(executorFactory, beanKeyProvider, requestProvider, this.base64UtilsProvider));
    KeyProvider callbackKeyProvider = new KeyProvider(this.argBuilderProvider, 22);
    this.callbackManagerProvider = Bindings.cached(new UrlCodec(callbackKeyProvider, 9));
    KeyProvider tokenKeyProvider = new KeyProvider(this.argBuilderProvider, 20);
    SimpleProvider tokenRequestProvider = (SimpleProvider) this.requestStore;
    this.tokenStoreProvider = Bindings.cached(new SwitchingProvider(tokenKeyProvider, tokenRequestProvider, 11));
    KeyProvider sharedKeyProvider = new KeyProvider(this.argBuilderProvider, 18);
    SimpleProvider sharedRequestProvider = (SimpleProvider) this.requestStore;
    this.sharedControlProvider = Bindings.cached(new SwitchingProvider(sharedKeyProvider, sharedRequestProvider, 9));
    KeyProvider eventKeyProvider = new KeyProvider(this.argBuilderProvider, 28);
    SimpleProvider eventRequestProvider = (SimpleProvider) this.requestStore;
    this.eventLoopProvider = Bindings.cached(new SwitchingProvider(eventKeyProvider, eventRequestProvider, 13));
    this.jsonPathProvider = Bindings.cached(new ChainProvider(this.argReaderProvider, 1));
    this.beanResolverProvider = new ChainProvider(this.callbackSetProvider, 2);
    this.routerProvider = new SimpleProvider(parent, 3);
    ParamProvider loggerParamProvider = new ParamProvider(appContext, 1);
    this.loggerSetProvider = Bindings.cached(new SwitchingProvider(this.routerProvider, loggerParamProvider, 3));
    // One SimpleProvider over parent slot 5 feeds retainedStateProvider, signerProvider,
    // sessionProvider, protocolFactory, policySet, clientContextProvider and logSink, so all of
    // them read from the same source.
    SimpleProvider stateProvider = new SimpleProvider(parent, 5);
    this.retainedStateProvider = new DelegateProvider(stateProvider, 0);
    SimpleProvider signerSourceProvider = new SimpleProvider(parent, 4);
    UrlCodec signerCodec = new UrlCodec(signerSourceProvider, 1);
    this.signerProvider = new SwitchingProvider(stateProvider, signerCodec, 2);
    SimpleProvider sessionSourceProvider = new SimpleProvider(parent, 2);
    SimpleProvider modelSourceProvider = new SimpleProvider(parent, 6);
    this.sessionProvider = new TernaryProvider(stateProvider, sessionSourceProvider, modelSourceProvider, 1);
    this.protocolFactory = new DelegateProvider(stateProvider, 2);
    new DelegateProvider(stateProvider, 1);
    SimpleProvider policySourceProvider = new SimpleProvider(parent, 7);
    // policySet and clientContextProvider take identical inputs and differ only by the final
    // index, 0 versus 1.
    this.policySet = new ModelProvider(stateProvider, this.loggerSetProvider, modelSourceProvider, policySourceProvider, this.loggerSetProvider, 0);
    this.clientContextProvider = new ModelProvider(stateProvider, this.loggerSetProvider, modelSourceProvider, policySourceProvider, this.loggerSetProvider, 1);
    this.logSink = new SwitchingProvider(stateProvider, this.loggerSetProvider, 1);
    KeyProvider coordinatorKeyProvider = new KeyProvider(this.argBuilderProvider, 21);
    this.coordinatorProvider = Bindings.cached(new UrlCodec(coordinatorKeyProvider, 8));
    KeyProvider parserKeyProvider = new KeyProvider(this.argBuilderProvider, 19);
    SimpleProvider parserRequestProvider = (SimpleProvider) this.requestStore;
    this.jsonParserProvider = Bindings.cached(new SwitchingProvider(parserKeyProvider, parserRequestProvider, 10));
    KeyProvider prefsKeyProvider = new KeyProvider(this.argBuilderProvider, 25);
    this.prefsReaderProvider = Bindings.cached(new UrlCodec(prefsKeyProvider, 11));
    KeyProvider trackingKeyProvider = new KeyProvider(this.argBuilderProvider, 24);
    this.trackingRequestProvider = Bindings.cached(new UrlCodec(trackingKeyProvider, 10));
    KeyProvider inflaterKeyProvider = new KeyProvider(this.argBuilderProvider, 29);
    this.viewInflaterProvider = Bindings.cached(new UrlCodec(inflaterKeyProvider, 13));
    ParamProvider trackerParamProvider = new ParamProvider(appContext, 0);
    SimpleProvider trackerSourceProvider = new SimpleProvider(parent, 8);
    ArgProvider trackerArgProvider = new ArgProvider(trackerSourceProvider, 22);
    ArgProvider trackerArgProvider2 = new ArgProvider(trackerSourceProvider, 23);
    SimpleProvider routerSimpleProvider = (SimpleProvider) this.routerProvider;
    // The tracker shares routerProvider with loggerSetProvider and reads two arguments, 22 and 23,
    // from the same parent slot 8.
    this.trackerProvider = Bindings.cached(new QueryProvider(routerSimpleProvider, trackerParamProvider, trackerArgProvider, trackerArgProvider2));
    KeyProvider viewModelKeyProvider = new KeyProvider(this.argBuilderProvider, 23);
    SimpleProvider viewModelRequestProvider = (SimpleProvider) this.requestStore;
    this.viewModelProvider = Bindings.cached(new SwitchingProvider(viewModelKeyProvider, viewModelRequestProvider, 12));
    this.workUnitFactoryProvider = Bindings.cached(new ChainProvider(serviceModule, this.adapterFactoryProvider, 0));
    wireGlue();
  }

  /**
   * Works only on a child component. It casts instanceFactory to CoreContext, instance to
   * AppContext and screenState to SecurityRoot, which is what the second constructor stores there.
   * The data collector is null-checked but not passed on.
   */
  public PixProvider trackingPixProvider() {
    Set set = (Set) ((Binding) ((CoreContext) this.instanceFactory).setBinding).get();
    Checks.checkNotNull(set);
    AppContext context = (AppContext) this.instance;
    EventTracker eventTracker = (EventTracker) context.eventTrackerBinding.get();
    Checks.checkNotNull(eventTracker);
    Checks.checkNotNull((DataCollector) context.dataCollectorBinding.get());
    ((SecurityRoot) this.screenState).ensureReady();
    // this binding must stay empty; any value fails the cast
    if (context.optionalBinding.get() != null) {
      throw new ClassCastException();
    }
    BreadcrumbLog breadcrumbLog = (BreadcrumbLog) context.breadcrumbBinding.get();
    Checks.checkNotNull(breadcrumbLog);
    return new PixProvider(set, eventTracker, breadcrumbLog);
  }

  public Loader loader() {
    // queryHandler casts the same callbackSetProvider value to SyncStore, so whatever it yields
    // must be both a BundleSource and a SyncStore.
    BundleSource bundleSource = (BundleSource) this.callbackSetProvider.get();
    KeyedLoader keyedLoader = new KeyedLoader(bundleSource);
    return new Loader(keyedLoader);
  }

  /**
   * jsonParserProvider is read as a DraftStore both here and in queryPresenter, so it must keep
   * yielding that type.
   */
  public PixProvider storePixProvider() {
    return new PixProvider((CatalogStore) this.sharedControlProvider.get(), (FilterStore) this.tokenStoreProvider.get(),
        (JobStore) this.viewModelProvider.get(), (DraftStore) this.jsonParserProvider.get());
  }

  public Scheduler scheduler() {
    return (Scheduler) this.argReaderProvider.get();
  }

  /** Gives the clipboard helper (platform.ClipboardHelper) over the tree's context. */
  public final Binding clipboardProvider = () -> new platform.ClipboardHelper(treeContext().context);

  /** The scheduler of the main (UI) thread. */
  public io.reactivex.rxjava3.core.Scheduler getMainScheduler() {
    return Scheduler.mainThread();
  }

  /** The screen context of the session the root was built for; a child asks its parent. */
  public app.screen.factory.ScreenContext getScreenContext() {
    if (this.module instanceof AppComponent) {
      return ((AppComponent) this.module).getScreenContext();
    }
    return ((AppModule) this.module).screenContext((Session) this.instance);
  }

  /**
   * The result reflects whatever callbackSetProvider yields at call time. The root builds that
   * binding from a ModuleProvider, while a child builds it from its own QueryProvider.
   */
  public QueryHandler queryHandler() {
    return new QueryHandler((SyncStore) this.callbackSetProvider.get());
  }

  public Storage storage() {
    return (Storage) this.prefsReaderProvider.get();
  }

  public TransferManager transferManager() {
    return (TransferManager) this.coordinatorProvider.get();
  }

  public MetricsSink metricsSink() {
    // screenState is read as a Binding. In the root it is the cached provider built with index 20.
    // In a child it is the SecurityRoot passed in, so that object must also be a Binding for this
    // call to work.
    return (MetricsSink) ((Binding) this.screenState).get();
  }

  public Navigator navigator() {
    return (Navigator) this.tokenStoreProvider.get();
  }

  public QueryPresenter queryPresenter() {
    ViewStore viewStore = (ViewStore) this.viewInflaterProvider.get();
    DraftStore draftStore = (DraftStore) this.jsonParserProvider.get();
    // The scheduler comes from the parent component's argReaderProvider, not this one's. This
    // needs module to hold the parent AppComponent, as the second constructor sets it.
    Scheduler scheduler = ((AppComponent) this.module).scheduler();
    Checks.checkNotNull(scheduler);
    return new QueryPresenter(viewStore, draftStore, scheduler);
  }

  /**
   * Works only on a root component: the orders repository of its data sources, which
   * app.factory.SwitchingProvider reads through a child's parent (ScopedProvider.component).
   */
  public OrdersRepository dataConsumer() {
    return ((SyncStore) this.callbackSetProvider.get()).orders;
  }

  private modules.DataModule dataModule;
  private provision.PhoneModule phoneModule;
  private contact.ContactLauncher contactLauncher;
  private data.OrderEvents orderEvents;

  /** The component one level up (a child's parent); the root is its own parent. */
  public final Object parent;

  private AppComponent root() {
    return this.module instanceof AppComponent ? ((AppComponent) this.module).root() : this;
  }

  /** The AppContext of the tree: the one a child was built for, else the application's. */
  private AppContext treeContext() {
    if (this.instance instanceof AppContext) {
      return (AppContext) this.instance;
    }
    if (this.instance instanceof Session) {
      return ((Session) this.instance).primaryValue;
    }
    return this.module instanceof AppComponent ? ((AppComponent) this.module).treeContext() : new AppContext(AppContext.get());
  }

  /** The data layer's objects (order store, data source, results), one per tree, kept by the root. */
  public synchronized modules.DataModule getDataModule() {
    AppComponent root = root();
    if (root != this) {
      return root.getDataModule();
    }
    if (this.dataModule == null) {
      this.dataModule = new modules.DataModule();
    }
    return this.dataModule;
  }

  /** The telephony objects, one per tree, kept by the root. */
  public synchronized provision.PhoneModule getPhoneModule() {
    AppComponent root = root();
    if (root != this) {
      return root.getPhoneModule();
    }
    if (this.phoneModule == null) {
      this.phoneModule = new provision.PhoneModule(treeContext());
    }
    return this.phoneModule;
  }

  /** Opens conversations with passengers; one per tree, kept by the root. */
  public synchronized contact.ContactLauncher contactLauncher() {
    AppComponent root = root();
    if (root != this) {
      return root.contactLauncher();
    }
    if (this.contactLauncher == null) {
      this.contactLauncher = new contact.ContactLauncher(treeContext());
    }
    return this.contactLauncher;
  }

  /** What happens to the driver's orders, for the order screens; one per tree, kept by the root. */
  public synchronized data.OrderEvents orderEvents() {
    AppComponent root = root();
    if (root != this) {
      return root.orderEvents();
    }
    if (this.orderEvents == null) {
      this.orderEvents = new data.OrderEvents();
    }
    return this.orderEvents;
  }

  private dialogs.DialogLauncher dialogLauncher;

  /** The dialog launcher all screens share: a child hands out its parent's, the root makes one on first use. */
  public synchronized dialogs.DialogLauncher dialogLauncher() {
    if (this.module instanceof AppComponent) {
      return ((AppComponent) this.module).dialogLauncher();
    }
    if (this.dialogLauncher == null) {
      this.dialogLauncher = new dialogs.DialogLauncher();
    }
    return this.dialogLauncher;
  }

  // The parts the screens read off the component (inject methods). Objects with state are kept once
  // per tree by the root; the modules over the screen context are made per component by wireGlue().

  /** Where the screens open other screens (SendMoneyScreen, MainMenuScreen). */
  public features.NavigationModule navigationModule;

  /** The wallet's stores and services (PaymentPresenter); one per tree. */
  public app.data.SagaAccess data;

  /** The payment screens' navigator and payment event handlers. */
  public app.payflow.PaymentModule paymentModule;

  /** The application context, for what needs one. */
  public app.context.ContextModule contextModule;

  /** The screen context screens open others through, read when asked. */
  public final ScreenComponent components = this::getScreenContext;

  /** Records the wallet's payment steps; one per tree. */
  public final Binding paymentTrackerProvider = () -> root().paymentTracker();

  /** The services holder of the contact-manager screen (ModePresenter); one per tree. */
  public final Binding serviceProvider = () -> root().serviceHolder();

  /** Sends money to another driver over the transfer API the app set (setTransferApi); one per tree. */
  public final Binding transferServiceProvider = () -> root().transferService();

  /** The root's module (the side menu reads its entries there); the same for the whole tree. */
  public AppModule appModule;

  /** The side menu's badge (shown, dismissed); one per tree. */
  public final Binding badgeStateProvider = () -> root().badgeState();

  // The parts the profile and offer screens read (DriverProfilePresenter, driver.offer.*).

  /** The backend client for the configured address; one per tree. */
  public final Binding apiClientProvider = () -> root().apiClient();

  /** The app's background restrictions as the system reports them now (battery optimisation ...). */
  public final Binding backgroundRestrictionsProvider = () -> new app.battery.RestrictionChecker(treeContext().context).backgroundRestrictions();

  /** The settings of the offer bubble, in the app's preferences. */
  public final Binding bubbleSettingsProvider = () -> new preferences.BubbleSettings(treeContext().context);

  /** The driver's offer and trip actions (answered, deferred offers, the ETA call); one per tree. */
  public final Binding tripUseCaseProvider = () -> root().tripUseCase();

  /** The session's offers as streams, over the registries' shared context; one per tree. */
  public final Binding offerRepositoryProvider = () -> root().offerRepository();

  // The parts the pre-order, search and jobs screens read (PreordersViewModel, SearchViewModel, TransactionsPresenter).

  /** Formats trip points for the lists (stateless). */
  public final Binding addressFormatterProvider = addresses.AddressFormatter::new;

  /** The driver's pre-orders and their offers; one per tree. */
  public final Binding preordersRepositoryProvider = () -> root().preordersRepository();

  /** Finds the drivers a transfer can go to (repository.RecipientRepository); one per tree. */
  public final Binding driverSearchProvider = () -> root().recipientRepository();

  /** The activity in front, for what must start another activity (the calendar insert); one per tree. */
  public final Binding activityProvider = () -> root().activityTracker();

  /** The driver's balance last read (setBalance), or null while none was read; one per tree. */
  public final Binding balanceProvider = () -> root().balance;

  /** The jobs screens' services (di.ServiceModule: the JobService); one per tree, set by wireGlue(). */
  public di.ServiceModule services;

  /** The component one level up, under the name the screens read it by (the root is its own). */
  public Object parentComponent;

  private repository.OrdersRepository jobOrders;
  private repository.PreordersRepository preordersRepository;
  private repository.RecipientRepository recipientRepository;
  private platform.ActivityProvider activityTracker;
  private volatile balance.Balance balance;

  /** The driver's orders for the pre-order screen; one per tree, kept by the root. */
  public synchronized repository.OrdersRepository ordersRepository() {
    AppComponent root = root();
    if (root != this) {
      return root.ordersRepository();
    }
    if (this.jobOrders == null) {
      this.jobOrders = new repository.OrdersRepository();
    }
    return this.jobOrders;
  }

  /** Keeps the driver's balance as read now (the jobs screen shows it through balanceProvider). */
  public void setBalance(model.Amount amount) {
    root().balance = amount == null ? null : new balance.Balance(amount, System.currentTimeMillis());
  }

  private synchronized repository.PreordersRepository preordersRepository() {
    if (this.preordersRepository == null) {
      // The answers to offers go to the session's offer registry, the same one offerRepository() streams.
      offers.OfferService service = new offers.OfferService(offerRepository().offers);
      app.dispatch3.DriverSessionPresenter session = app.dispatch3.DriverSessionPresenter.current();
      interactor.OfferInteractor sessionOffers = session != null ? session.offerInteractor : new interactor.OfferInteractor();
      app.model.holder.OfferResponder responder = new app.model.holder.OfferResponder(service, sessionOffers, dataConsumer());
      this.preordersRepository = new repository.PreordersRepository(responder);
      // The registry's offers are the ones the pre-orders list keeps; an offer taken away leaves both.
      cache.OfferCache offerCache = this.preordersRepository.dataSource.offerCache;
      offerRepository().offers.added.subscribe(offer -> offerCache.put((orders.Offer) offer));
      sessionOffers.removals.subscribe(orderId -> {
        orders.Offer offer = (orders.Offer) service.offers.find(orderId);
        if (offer != null) {
          offerCache.remove(offer);
          offer.disposalReason = trip.DisposalReason.ANOTHER_WIN;
          service.offers.put(orderId, null);
        }
      });
      if (session != null) {
        takeOrders(session, service);
      }
    }
    return this.preordersRepository;
  }

  /**
   * The orders the session learns: an offer the server gave the driver becomes the driver's order (in
   * the jobs' orders and on the trip), and each status the server sends for an order (610) is the order's.
   */
  /** The router of the session's order pages (the main page's way back to the trip opens the order's page with it). */
  public app.router.AppStateRouter appStateRouter;

  private void takeOrders(app.dispatch3.DriverSessionPresenter session, offers.OfferService service) {
    core.AppContext appContext = ((app.settings.Settings) root().instance).primaryValue;
    // The trip follows the driver's device fixes (the trip page's checks of the distance to the pickup).
    session.locationUpdates().subscribe(fix -> location.LocationProvider.getInstance().update((app.model.Location) fix));
    session.offerInteractor.replies.subscribe(value -> {
      messages.OfferReply reply = (messages.OfferReply) value;
      orders.Offer offer = reply.accepted ? (orders.Offer) service.offers.find(reply.orderId) : null;
      if (offer == null || offer.getStops() == null) {
        return;
      }
      java.util.ArrayList<Object> stops = new java.util.ArrayList<>();
      for (Object stop : offer.getStops()) {
        stops.add(new route.RoutePoint((app.model.Location) stop, null));
      }
      model.Amount price = offer.priceInfo != null ? offer.priceInfo.price : null;
      long now = System.currentTimeMillis();
      orders.OrderDetails details = new orders.OrderDetails(reply.activeOrderId, domain.OrderStatus.ASSIGNED, false, reply.phone, null, reply.scheduledAt,
          price != null ? price.value : null, price, null, null);
      details.tariff = offer.priceInfo != null ? offer.priceInfo.tariff : null;
      details.options.autoPrice = reply.autoPrice;
      java.util.ArrayList<Object> history = new java.util.ArrayList<>();
      history.add(new orders.StatusChange(domain.OrderStatus.ASSIGNED, now));
      java.util.HashMap<String, Object> terms = new java.util.HashMap<>();
      terms.put("paymentMethods", reply.paymentMethods);
      terms.put("costConfirmationMode", reply.costConfirmationMode);
      terms.put("manualCostEnabled", reply.manualCostEnabled);
      terms.put("giveChangeEnabled", reply.giveChangeEnabled);
      terms.put("discountPercent", reply.discountPercent);
      terms.put("discountMax", reply.discountMax);
      orders.Order order = new orders.Order(null, new app.protocol.PayloadInfo(new app.protocol.OrderPoint(new orders.OrderInfo(reply.activeOrderId),
          offer.getPickupInfo() != null ? offer.getPickupInfo().location : null), details, null, now, stops, history, terms, null));
      if (reply.linked) {
        trip.TripManager.get(appContext).addLinkedOrder(order);
      } else if (reply.scheduledAt == null) { // a pre-order for later is a future order, in the jobs only
        trip.TripManager.get(appContext).track(order);
      }
      // The order is kept on the device too (the session's order hub), where its status updates load it.
      ((io.reactivex.rxjava3.core.Completable) new app.dispatch4.ResultConverter((app.dispatch4.ChannelHub) ((clients.ClientContainer) session.clientSupplier.get()).database.orders, 1)
          .apply(order.payload)).subscribe();
      ordersRepository().put(order);
    });
    app.router.AppStateRouter router = appStateRouter = new app.router.AppStateRouter(appContext, app.logging.Logger.forClass(app.router.AppStateRouter.class),
        new app.callbacks2.DispatchHolder(0, new navigationapps.NavigationLauncher(appContext.context), app.logging.Logger.forClass(app.router.AppStateRouter.class)));
    session.orderEvents.subscribe(value -> {
      model.OrderStatusEvent event = (model.OrderStatusEvent) value;
      orders.Order order = trip.TripManager.get(appContext).order(event.orderId);
      // A pre-order taken for later (in the jobs only) starts at its time: its trip follows it from now on.
      for (orders.Order job : ordersRepository().store.snapshot()) {
        if (order == null && event.state == model.ConnectionState.STARTED && job.isPreorder() && event.orderId.equals(job.getId())) {
          trip.TripManager.get(appContext).track(order = job);
        }
      }
      if (order != null && event.route != null) {
        // The server's new taximeter reading replaces the one the meter priced.
        ((app.protocol.PayloadInfo) order.payload).route = event.route;
        order.routeCache = null;
        session.orderUpdates.emit(java.util.Optional.of(order));
      }
      if (order != null && order.details() != null && event.state != null && event.state != model.ConnectionState.OFFLINE
          && order.status() != domain.OrderStatus.valueOf(event.state.name())) {
        trip.TripManager.get(appContext).apply(order, domain.OrderStatus.valueOf(event.state.name()), System.currentTimeMillis());
        ordersRepository().put(order);
      }
      // The active order's state picks the session's page: its controller (ObjectFactory 25) opens in the
      // page's activity (ActionConsumer 8) when the page changes.
      // A linked order starts once the order before it finished or was cancelled: it is the active order, its page opens.
      boolean next = order != null && event.state == model.ConnectionState.STARTED && !java.util.Objects.equals(event.orderId, session.activeOrderId);
      if (next) {
        session.activeOrderId = event.orderId;
      }
      views.ViewState page = event.state != null ? event.state.page() : views.ViewState.MAIN;
      if (order != null && java.util.Objects.equals(event.orderId, session.activeOrderId) && (page != session.viewState || next)
          && page != views.ViewState.MAIN) {
        session.viewState = page;
        router.setState(page.ordinal() + 1, order);
        getScreenContext().navigator.open(session, new app.factory2.ObjectFactory(router, 25), new app.task.ActionConsumer(session, 8))
            .subscribe(closed -> { }, error -> session.logger.warn("The order's page did not open", (Throwable) error));
      } else if (order != null && java.util.Objects.equals(event.orderId, session.activeOrderId) && page != session.viewState) {
        // The active order ended off the trip (cancelled by the dispatcher or the passenger): back at the main page, its page closes.
        session.viewState = page;
        router.setState(page.ordinal() + 1, order);
      }
    });
  }

  private synchronized repository.RecipientRepository recipientRepository() {
    if (this.recipientRepository == null) {
      this.recipientRepository = new repository.RecipientRepository();
    }
    return this.recipientRepository;
  }

  private synchronized platform.ActivityProvider activityTracker() {
    if (this.activityTracker == null) {
      this.activityTracker = new platform.ActivityProvider();
      android.content.Context context = treeContext().context.getApplicationContext();
      if (context instanceof android.app.Application) {
        ((android.app.Application) context).registerActivityLifecycleCallbacks(this.activityTracker);
      }
    }
    return this.activityTracker;
  }

  /** The backend client and the app's services (made per component by wireGlue()). */
  public app.di2.modules.NetworkModule networkModule;

  /** The screen context the profile and settings pages open their pages in (made per component by wireGlue()). */
  public app.di2.modules.AccountModule accountModule;

  /** Builds the context each screen opens its screens through (made per component by wireGlue()). */
  public modules.ScreenModule screens;

  private app.network.ApiClient apiClient;
  private app.model.holder.OfferManager offerManager;
  private usecase.TripUseCase tripUseCase;
  private app.callbacks2.OfferRepository offerRepository;
  private time.ServerClock serverClock;
  private TripLocationSource tripLocationSource;

  private synchronized app.network.ApiClient apiClient() {
    if (this.apiClient == null) {
      this.apiClient = app.network.ApiClient.configured();
    }
    return this.apiClient;
  }

  private synchronized usecase.TripUseCase tripUseCase() {
    if (this.tripUseCase == null) {
      this.offerManager = new app.model.holder.OfferManager();
      // The driver's ETA to the order's pickup goes with the answer to its offer, through the session.
      eta.EtaApi etaApi = (orderId, eta) -> app.dispatch3.DriverSessionPresenter.current().answerOffer(orderId, true, eta)
          .flatMapCompletable(reply -> ((messages.OfferReply) reply).accepted ? io.reactivex.rxjava3.core.Completable.complete()
              : io.reactivex.rxjava3.core.Completable.error(new IllegalStateException("The server refused the offer " + orderId)));
      this.tripUseCase = new usecase.TripUseCase(this.offerManager, etaApi);
      this.tripUseCase.answers = preordersRepository();
    }
    return this.tripUseCase;
  }

  private synchronized app.callbacks2.OfferRepository offerRepository() {
    if (this.offerRepository == null) {
      app.core.EntryContext tree = (app.core.EntryContext) this.capsFilter.get();
      this.offerRepository = new app.callbacks2.OfferRepository(new app.dispatch4.StateHolder(tree));
    }
    return this.offerRepository;
  }

  /** The clock the offer screens time expiries with: the session's server-aligned clock. */
  public util.Clock clock() {
    return getDisplayManager();
  }

  /** The clock order events and offer deadlines are stamped with; one per tree, kept by the root. */
  public synchronized time.ServerClock serverClock() {
    AppComponent root = root();
    if (root != this) {
      return root.serverClock();
    }
    if (this.serverClock == null) {
      this.serverClock = new time.ServerClock();
    }
    return this.serverClock;
  }

  /** The incoming offer's route estimation and the network's trip state; one per tree, kept by the root. */
  public synchronized TripLocationSource createNetworkHandler() {
    AppComponent root = root();
    if (root != this) {
      return root.createNetworkHandler();
    }
    if (this.tripLocationSource == null) {
      this.tripLocationSource = new TripLocationSource();
    }
    return this.tripLocationSource;
  }

  private PixProvider pixProvider;
  private prefs.BadgeState badgeState;
  private view.ScreenModel syncManager;
  private util.ClockSource displayManager;
  private prefs.HintCounter hintCounter;
  private di.ViewModule viewModule;
  private app.order.PaymentTracker paymentTracker;
  private app.model.holder.ServiceHolder serviceHolder;
  private api.TransferApi transferApi;
  private api.TransferService transferService;
  private java.util.function.Function<Object, io.reactivex.rxjava3.core.Single<Object>> walletBackend;
  private final Set<Object> paymentHandlers = new java.util.concurrent.CopyOnWriteArraySet<>();

  /**
   * The graph's parts under the names app.di.SwitchingProvider reads them by (its index 0 to 14, and
   * sessionProvider above), each over the binding or accessor of this component that gives the same thing.
   */
  public Binding cacheProvider, preferencesProvider, configProvider, applicationProvider, backgroundExecutorProvider,
      analyticsProvider, mediaProvider, workerProvider, repositoryProvider, paymentProvider, ioExecutorProvider,
      httpClientProvider, okHttpClientProvider, navigatorProvider, resourceProvider;

  /** Builds the parts made per component; the tree's shared objects stay with the root. */
  private void wireGlue() {
    AppComponent root = root();
    this.cacheProvider = this.prefsReaderProvider;
    this.preferencesProvider = this::keyValueStore;
    this.configProvider = () -> this.appModule;
    this.applicationProvider = () -> treeContext().context;
    this.backgroundExecutorProvider = this.argReaderProvider;
    this.analyticsProvider = Bindings.cached((Binding) analytics.Analytics::new);
    this.mediaProvider = () -> treeContext().context.getContentResolver();
    this.workerProvider = this.workUnitFactoryProvider;
    this.repositoryProvider = this::getDataModule;
    this.paymentProvider = this.paymentTrackerProvider;
    this.ioExecutorProvider = this.eventLoopProvider;
    this.httpClientProvider = Bindings.cached((Binding) () -> new app.platform.HttpClient(io.reactivex.rxjava3.schedulers.Schedulers.io(), getMainScheduler()));
    this.okHttpClientProvider = this.jsonPathProvider;
    this.navigatorProvider = this::navigator;
    this.resourceProvider = () -> treeContext().context.getResources();
    this.data = root == this ? newSagaAccess() : root.data;
    this.appModule = (AppModule) root.module;
    this.navigationModule = new features.NavigationModule(getScreenContext());
    Set<Object> handlers = root.paymentHandlers;
    this.paymentModule = new app.payflow.PaymentModule(getScreenContext(), new app.inject.ValueProvider(null) {
      @Override
      public Object get() {
        return handlers;
      }
    });
    this.contextModule = new app.context.ContextModule(treeContext().context);
    this.services = root == this ? new di.ServiceModule(treeContext().context) : root.services;
    this.parentComponent = this.parent;
    this.networkModule = new app.di2.modules.NetworkModule(this, () -> new services.AppServices(treeContext().context));
    app.screen.factory.ScreenContext screenContext = getScreenContext();
    this.accountModule = new app.di2.modules.AccountModule(screenContext);
    this.screens = new modules.ScreenModule(screenContext.host, screenContext.appContext, screenContext.navigatorHost);
  }

  /** The wallet's stores, each made on first use and then kept; queries go to the wallet backend set by setWalletBackend. */
  private app.data.SagaAccess newSagaAccess() {
    app.data.SagaAccess access = new app.data.SagaAccess();
    access.accountStoreProvider = once(app.data.stores.AccountStore::new);
    access.transactionStoreProvider = once(app.data.stores.TransactionStore::new);
    access.limitStoreProvider = once(app.data.stores.LimitStore::new);
    access.bankStoreProvider = once(app.data.stores.BankStore::new);
    access.walletStoreProvider = once(app.data.stores.WalletStore::new);
    access.profileStoreProvider = once(app.data.stores.ProfileStore::new);
    access.paymentStoreProvider = once(app.data.stores.PaymentStore::new);
    access.cardStoreProvider = once(app.data.stores.CardStore::new);
    access.settingsStoreProvider = once(app.data.stores.SettingsStore::new);
    access.queryServiceProvider = once(() -> new app.dispatch7.QueryService(request -> {
      java.util.function.Function<Object, io.reactivex.rxjava3.core.Single<Object>> backend = root().walletBackend;
      if (backend == null) {
        return io.reactivex.rxjava3.core.Single.error(new IllegalStateException("No wallet backend is connected for " + request));
      }
      return backend.apply(request);
    }));
    return access;
  }

  /** A supplier that makes its value on the first call and hands the same one out after. */
  private static java.util.function.Supplier<Object> once(java.util.function.Supplier<Object> factory) {
    Object[] made = new Object[1];
    return () -> {
      synchronized (made) {
        if (made[0] == null) {
          made[0] = factory.get();
        }
        return made[0];
      }
    };
  }

  /** Where the wallet's read queries go (the backend client); one per tree. */
  public void setWalletBackend(java.util.function.Function<Object, io.reactivex.rxjava3.core.Single<Object>> backend) {
    root().walletBackend = backend;
  }

  /** The transfer API money transfers go through; one per tree. */
  public synchronized void setTransferApi(api.TransferApi api) {
    AppComponent root = root();
    if (root != this) {
      root.setTransferApi(api);
      return;
    }
    this.transferApi = api;
    this.transferService = null;
  }

  private synchronized api.TransferService transferService() {
    if (this.transferService == null) {
      if (this.transferApi == null) {
        throw new IllegalStateException("No transfer API is set (AppComponent.setTransferApi)");
      }
      this.transferService = new api.TransferService(this.transferApi);
    }
    return this.transferService;
  }

  private synchronized prefs.BadgeState badgeState() {
    if (this.badgeState == null) {
      this.badgeState = new prefs.BadgeState();
    }
    return this.badgeState;
  }

  private synchronized app.order.PaymentTracker paymentTracker() {
    if (this.paymentTracker == null) {
      this.paymentTracker = new app.order.PaymentTracker();
    }
    return this.paymentTracker;
  }

  private synchronized app.model.holder.ServiceHolder serviceHolder() {
    if (this.serviceHolder == null) {
      this.serviceHolder = new app.model.holder.ServiceHolder(new interactor.ServiceInteractor());
      this.serviceHolder.contactSource = new sources.ContactSource(new sources.ContactClient(new sources.ContactsClient()));
    }
    return this.serviceHolder;
  }

  /** The driver's Pix details and their state; one per tree, kept by the root. */
  public synchronized PixProvider pixProvider() {
    AppComponent root = root();
    if (root != this) {
      return root.pixProvider();
    }
    if (this.pixProvider == null) {
      this.pixProvider = new PixProvider();
    }
    return this.pixProvider;
  }

  /** Where the edit screens' views are built (the host they are shown in); one per tree, kept by the root. */
  public synchronized view.ScreenModel getSyncManager() {
    AppComponent root = root();
    if (root != this) {
      return root.getSyncManager();
    }
    if (this.syncManager == null) {
      this.syncManager = new view.ScreenModel();
    }
    return this.syncManager;
  }

  /** The backend's payment calls of the wallet screens (the hosted screens' PaymentComponent). */
  public api.PaymentApi paymentApi;
  private host.AppHost sessionHost;

  /** The host of the screens the navigation opens (Screen.host); one per tree, kept by the root. */
  public synchronized host.AppHost sessionHost() {
    AppComponent root = root();
    if (root != this) {
      return root.sessionHost();
    }
    if (this.sessionHost == null) {
      this.sessionHost = new host.AppHost(this, treeContext().context, paymentApi);
    }
    return this.sessionHost;
  }

  /** The session's clock (device time corrected by the server's offset); one per tree, kept by the root. */
  public synchronized util.ClockSource getDisplayManager() {
    AppComponent root = root();
    if (root != this) {
      return root.getDisplayManager();
    }
    if (this.displayManager == null) {
      this.displayManager = new util.ClockSource();
    }
    return this.displayManager;
  }

  /** How often each onboarding hint was seen, in the "hints" preferences; one per tree, kept by the root. */
  public synchronized prefs.HintCounter hintCounter() {
    AppComponent root = root();
    if (root != this) {
      return root.hintCounter();
    }
    if (this.hintCounter == null) {
      android.content.SharedPreferences shared = treeContext().context.getSharedPreferences("hints", android.content.Context.MODE_PRIVATE);
      this.hintCounter = new prefs.HintCounter(new app.prefs.PreferenceStore(shared));
    }
    return this.hintCounter;
  }

  /** The host screens are shown in now; one slot per tree, kept by the root. */
  public synchronized di.ViewModule viewModule() {
    AppComponent root = root();
    if (root != this) {
      return root.viewModule();
    }
    if (this.viewModule == null) {
      this.viewModule = new di.ViewModule();
    }
    return this.viewModule;
  }

  /** The host (activity) screens are shown in now, or null while none is attached. */
  public app.ui.screen.ViewHost viewContext() {
    return viewModule().viewContext();
  }

  private storage.KeyValueStore keyValueStore;

  /** The app's values kept by key in the "driver_app" preferences (payment order id and key ...); one per tree, kept by the root. */
  public synchronized storage.KeyValueStore keyValueStore() {
    AppComponent root = root();
    if (root != this) {
      return root.keyValueStore();
    }
    if (this.keyValueStore == null) {
      this.keyValueStore = new storage.KeyValueStore(treeContext().context.getSharedPreferences("driver_app", android.content.Context.MODE_PRIVATE));
    }
    return this.keyValueStore;
  }
}
