/*
 * Drives the driver's side menu. onStart combines seven streams with combineLatest into the item
 * list sent to the view. The seven are repository items, pix details, badges, the active order,
 * the banner, the selection and a refresh tick. menuItemsCache is kept current by message,
 * removal, profile and error streams, and each change pushes a tick through menuItemsSubject so
 * the combination re-runs. onEvent launches a screen or a search for a chosen item, or counts hint
 * views. injectDependencies must run before onStart and onEvent, since both use the fields it
 * fills.
 */
package app.orders2;

import java.util.Objects;
import java.util.Optional;

import app.bridge.Dispatcher;
import app.inappmessaging.MultiTypeCallback;
import core.AppContext;
import app.di2.AppComponent;
import app.dispatch6.SwitchDispatcher;
import events.MenuAction;
import events.StripeEvent;
import features.NavigationModule;
import holders.ValueHolder;
import mapping.ArgumentMapper;
import menu.MenuView;
import app.dispatch5.MainScreenFactory;
import app.screen.factory.DriverActivityLauncher;
import app.modules.AppModule;
import app.screen.factory.ActivityLauncher;
import app.screen.factory.ScreenContext;
import pix.PixState;
import prefs.BadgeState;
import prefs.HintCounter;
import provider.PixProvider;
import repo.MenuRepository;
import screen.Screen;
import search.AccountSearch;
import search.SearchSource;
import app.dispatch3.DriverSessionPresenter;
import session.ItemTracker;
import app.prefs.PreferenceStore;
import app.ui.binding.BoundView;
import wallet.ApplePayUseCase;
import app.ui.screen.ViewHost;
import core.BaseEvent;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.jdk8.ObservableMapOptional;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.SingleSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Driver side-menu screen: combines the menu sources into the shown items, handles
 * item selection and counts how often the new-menu hint was seen.
 */
public final class MainMenuScreen extends Screen {
    /**
     * A tick stream carrying Unit. Each onNext re-runs the combination with the cache's current
     * contents. As a PublishSubject it replays nothing, so ticks sent before subscription are
     * lost.
     */
    public final PublishSubject menuItemsSubject;
    /**
     * The cache needs presenter() at construction, so the screen cannot be built before a driver's
     * session presenter exists.
     */
    public final ItemTracker menuItemsCache;
    public MenuView menuAction;
    public PixProvider menuItemsSource;
    public ScreenContext menuPresenter;
    public Dispatcher hintStore;
    /**
     * Hint views are counted only while this is true.
     */
    public boolean menuVisible;
    public String menuSearchText;
    public ValueHolder accountInfo;
    public LoginController menuItemKey;
    public ApplePayUseCase menuSession;

    public MainMenuScreen(AppContext appContext) {
        super(appContext);
        DriverSessionPresenter driverPresenter = presenter();

        this.menuItemsSubject = PublishSubject.create();

        this.menuItemsCache = new ItemTracker(
                driverPresenter.menuEntries.values(),
                new MenuScreenCallback(this, 4)
        );

        this.initializer = new ScreenOptions(11);
    }

    @Override
    public final void onEvent(BaseEvent event) {
        // Events of any other type fail this cast.
        StripeEvent stripeEvent = (StripeEvent) event;
        int ordinal = ((MenuAction) stripeEvent.type).ordinal();
        Object payload = stripeEvent.payload;
        switch (ordinal) {
            case 0:
                // Item ordinals 0 to 6 each launch a screen through menuPresenter with their own
                // factory and launcher pair. Ordinal 7 runs a recommended account search with
                // menuSearchText. Any other ordinal does nothing.
                int itemOrdinal = ((MenuItem) payload).ordinal();
                switch (itemOrdinal) {
                    case 0:
                        // Each launch's disposable joins the screen's disposables, so it is
                        // disposed with the screen.
                        disposables.add(
                                menuPresenter.launch(menuItemKey, new MainScreenFactory(menuPresenter, 12), new ActivityLauncher(menuPresenter, 19)).start()
                        );
                        break;
                    case 1:
                        disposables.add(
                                menuPresenter.launch(menuItemKey, new MainScreenFactory(menuPresenter, 0), new DriverActivityLauncher(menuPresenter, 8)).start()
                        );
                        break;
                    case 2:
                        disposables.add(
                                menuPresenter.launch(menuItemKey, new MainScreenFactory(menuPresenter, 16), new ActivityLauncher(menuPresenter, 23)).start()
                        );
                        break;
                    case 3:
                        disposables.add(
                                menuPresenter.launch(menuItemKey, new MainScreenFactory(menuPresenter, 13), new ActivityLauncher(menuPresenter, 20)).start()
                        );
                        break;
                    case 4:
                        disposables.add(
                                menuPresenter.launch(menuItemKey, new MainScreenFactory(menuPresenter, 8), new ActivityLauncher(menuPresenter, 12)).start()
                        );
                        break;
                    case 5:
                        disposables.add(
                                menuPresenter.launch(menuItemKey, new MainScreenFactory(menuPresenter, 9), new ActivityLauncher(menuPresenter, 13)).start()
                        );
                        break;
                    case 6:
                        disposables.add(
                                menuPresenter.launch(menuItemKey, new MainScreenFactory(menuPresenter, 10), new ActivityLauncher(menuPresenter, 17)).start()
                        );
                        break;
                    case 7:
                        disposables.add(
                                ((AccountSearch) host.components.accountSearch.get()).search(SearchSource.RECOMMENDED, menuSearchText).subscribe(new MultiFunction(12), Functions.ON_ERROR_MISSING)
                        );
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                // The new-menu hint is counted up to 10 views while the menu is shown.
                if ((Boolean) payload && menuVisible) {
                    HintCounter onboardingManager = (HintCounter) hintStore.target;
                    int viewCount = onboardingManager.count("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT");
                    if (viewCount < 10) {
                        String newCount = String.valueOf(viewCount + 1);
                        PreferenceStore store = onboardingManager.store;
                        store.preferences.put("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT", newCount);
                        // The key's subject may be absent; the preference is still updated, but no
                        // observer is told.
                        Observer subject = (Subject) store.subjects.get("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT");
                        if (subject != null) {
                            subject.onNext(Optional.ofNullable(newCount));
                        }
                    }
                }
                break;
            default:
        }

    }

    @Override
    public final void injectDependencies() {
        // Every dependency below comes from the session presenter's tariffOptions component or its
        // parent.
        AppComponent appComponent = presenter().tariffOptions;

        ScreenContext navigator = ((NavigationModule) appComponent.navigationModule).navigator();
        F.n_2.c(navigator);
        menuPresenter = navigator;
        menuItemsSource = appComponent.pixProvider();
        AppComponent parent = (AppComponent) appComponent.parent;
        HintCounter hintCounter = parent.hintCounter();
        F.n_2.c(hintCounter);
        hintStore = new Dispatcher(hintCounter, 24);
        BadgeState badgeState = (BadgeState) parent.badgeStateProvider.get();
        accountInfo = new ValueHolder(badgeState, 22);
        ViewHost viewContext = parent.viewContext();
        F.n_2.c(viewContext);
        // The view is built once here; createView hands back this same instance.
        menuAction = new MenuView(viewContext);
        MenuRepository repository = (MenuRepository) ((AppModule) appComponent.appModule).menuRepositoryProvider.get();
        F.n_2.c(repository);
        // onStart reads the repository's item state back out of this use case.
        menuSession = new ApplePayUseCase(repository);
    }

    @Override
    public final void onStart() {
        super.onStart();

        DriverSessionPresenter driverPresenter = presenter();
        DriverSessionPresenter sessionPresenter = presenter();

        // Source 1 is a BehaviorSubject, so a subscriber gets its current items at once if it
        // holds any.
        BehaviorSubject repositoryItems = ((MenuRepository) menuSession.repository).state.items;
        PixState pixState = (PixState) menuItemsSource.model;
        MultiTypeCallback stateFilter = new MultiTypeCallback(23);
        BehaviorSubject pixStates = pixState.state;
        // ObservableMapOptional drops values mapped to an empty Optional, so only some pix states
        // pass on.
        Observable filtered = RxJavaPlugins.onAssembly(new ObservableMapOptional(pixStates, stateFilter));
        Observable mapped = RxJavaPlugins.onAssembly(new ObservableMap(filtered, new SwitchDispatcher(18)));
        Boolean initial = Boolean.FALSE;
        Observable initialValue = Observable.just(initial);
        Objects.requireNonNull(initialValue, "other is null");
        // Source 2 starts with false so the combination is not held back. In switchMap, handler
        // kind 4 maps true to the pix details stream and false to a single empty Optional. Each
        // new Boolean cancels the previous inner stream.
        Observable source2 = Observable.concat(initialValue, mapped).switchMap(new ScreenEventHandler(this, 4));
        BehaviorSubject badges = ((BadgeState) accountInfo.value).subject;
        // Badges are prefixed with false for the same reason as source 2.
        Observable source3 = Observable.concat(Observable.just(initial), badges);
        SingleSubject activeOrder = sessionPresenter.activeOrder;
        // The active order is a Single; starting with an empty Optional lets the menu show before
        // any order arrives.
        Observable source4 = RxJavaPlugins.onAssembly(new SingleMap(activeOrder, new MultiFunction(13))).toObservable().startWithItem(Optional.empty());
        MultiFunction bannerMapper = new MultiFunction(10);
        Observable bannerState = sessionPresenter.bannerState;
        Observable source5 = RxJavaPlugins.onAssembly(new ObservableMap(bannerState, bannerMapper)).startWithItem(Optional.empty());
        Optional optional = arguments().map(new ArgumentMapper(4));
        // Selection updates start with the value mapped from the screen's arguments, which may be
        // an empty Optional.
        Observable source6 = sessionPresenter.selectionUpdates.startWithItem(optional);
        ScreenEventHandler combiner = new ScreenEventHandler(this, 0);
        Objects.requireNonNull(repositoryItems, "source1 is null");
        Objects.requireNonNull(source2, "source2 is null");
        Objects.requireNonNull(source3, "source3 is null");
        Objects.requireNonNull(source4, "source4 is null");
        Objects.requireNonNull(source5, "source5 is null");
        Objects.requireNonNull(source6, "source6 is null");
        Objects.requireNonNull(menuItemsSubject, "source7 is null");
        // The array order fixes the position of each value the combiner receives. combineLatest
        // emits only after all seven have produced a value, which is why most sources get a start
        // value.
        ObservableSource[] sources = {repositoryItems, source2, source3, source4, source5, source6, menuItemsSubject};
        Observable menuItems = Observable.combineLatestArray(sources, new Dispatcher(combiner, 21), Flowable.bufferSize());

        Consumer onError = Functions.ON_ERROR_MISSING;
        // Handler kind 1 sends each combined list to the view as SET_MENU_ITEMS.
        LambdaObserver menuObserver = new LambdaObserver(new ScreenEventHandler(this, 1), onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        menuItems.subscribe(menuObserver);

        Observable messages = driverPresenter.messageSubject;
        LambdaObserver messageObserver = new LambdaObserver(new ItemTrackerConsumer(menuItemsCache, 0), onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        messages.subscribe(messageObserver);

        ItemTrackerConsumer removalConsumer = new ItemTrackerConsumer(menuItemsCache, 2);
        Observable removals = driverPresenter.removedItems;
        LambdaObserver removalObserver = new LambdaObserver(removalConsumer, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        removals.subscribe(removalObserver);

        // Kind 2 reloads the cache from the profile's menu items on each profile update and then
        // ticks.
        ScreenEventHandler profileHandler = new ScreenEventHandler(this, 2);
        Observable profileUpdates = driverPresenter.profileUpdates;
        LambdaObserver profileObserver = new LambdaObserver(profileHandler, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        profileUpdates.subscribe(profileObserver);

        // Kind 3 empties the cache on each error and ticks, so the menu is rebuilt without the
        // cached items.
        ScreenEventHandler resetHandler = new ScreenEventHandler(this, 3);
        Observable errors = driverPresenter.errorSubject;
        LambdaObserver errorObserver = new LambdaObserver(resetHandler, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        errors.subscribe(errorObserver);

        // The combined stream and its inner streams end when menuObserver is disposed.
        disposables.addAll(new Disposable[]{menuObserver, messageObserver, removalObserver, profileObserver, errorObserver});

        // The first tick gives source 7 its value. It must follow the subscriptions, since the
        // subject does not replay; without it the menu list is never sent.
        menuItemsSubject.onNext(kotlin.Unit.INSTANCE);
    }

    @Override
    public final BoundView createView(ViewHost screen) {
        return menuAction;
    }

    /** The driver's session presenter the screens share; throws while no session presenter exists. */
    public final DriverSessionPresenter presenter() {
        DriverSessionPresenter presenter = DriverSessionPresenter.current();
        if (presenter == null) {
            throw new IllegalStateException(getClass().getName() + " needs the driver's session presenter before it exists");
        }
        return presenter;
    }
}
