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
import menuactions.MenuNavigation;
import menuactions.MenuNavigationFallback;
import modules.AppModule;
import navigation.MenuNavigationHandler;
import app.screen.factory.ScreenContext;
import pix.PixState;
import prefs.BadgeState;
import prefs.HintCounter;
import providers.PixProvider;
import repo.MenuRepository;
import screen.Screen;
import search.AccountSearch;
import search.SearchSource;
import app.dispatch3.DriverSessionPresenter;
import session.ItemTracker;
import app.prefs.PreferenceStore;
import app.ui.binding.BoundView;
import usecases.ApplePayUseCase;
import app.ui.screen.ViewHost;
import core.BaseEvent;

/**
 * Driver side-menu screen: combines the menu sources into the shown items, handles
 * item selection and counts how often the new-menu hint was seen.
 */
public final class MainMenuScreen extends Screen {
    /**
     * Emits a tick whenever the cache changes so the combined menu items are recomputed.
     */
    public final yg.h_2 menuItemsSubject;
    public final ItemTracker menuItemsCache;
    public MenuView menuAction;
    public PixProvider menuItemsSource;
    public ScreenContext menuPresenter;
    public Dispatcher hintStore;
    public boolean menuVisible;
    public String menuSearchText;
    public ValueHolder accountInfo;
    public LoginController menuItemKey;
    public ApplePayUseCase menuSession;

    public MainMenuScreen(AppContext appContext) {
        super(appContext);
        DriverSessionPresenter driverPresenter = presenter();

        this.menuItemsSubject = new yg.h_2();

        // The cache starts from the presenter's current menu entries.
        this.menuItemsCache = new ItemTracker(
                driverPresenter.menuEntries.values(),
                new MenuScreenCallback(this, 4)
        );

        this.initializer = new ScreenOptions(11);
    }

    @Override
    public final void onEvent(BaseEvent event) {
        StripeEvent stripeEvent = (StripeEvent) event;
        int ordinal = ((MenuAction) stripeEvent.type).ordinal();
        Object payload = stripeEvent.payload;
        switch (ordinal) {
            case 0:
                // Item ordinals 0 to 6 each navigate to their own destination. Ordinal 7 runs a
                // recommended-account search with the current search text, and others are ignored.
                int itemOrdinal = ((MenuItem) payload).ordinal();
                switch (itemOrdinal) {
                    case 0:
                        disposables.b(
                                menuPresenter.navigate(menuItemKey, new MenuNavigation(menuPresenter, 12), new MenuNavigationHandler(menuPresenter, 19)).i()
                        );
                        break;
                    case 1:
                        disposables.b(
                                menuPresenter.navigate(menuItemKey, new MenuNavigation(menuPresenter, 0), new MenuNavigationFallback(menuPresenter, 8)).i()
                        );
                        break;
                    case 2:
                        disposables.b(
                                menuPresenter.navigate(menuItemKey, new MenuNavigation(menuPresenter, 16), new MenuNavigationHandler(menuPresenter, 23)).i()
                        );
                        break;
                    case 3:
                        disposables.b(
                                menuPresenter.navigate(menuItemKey, new MenuNavigation(menuPresenter, 13), new MenuNavigationHandler(menuPresenter, 20)).i()
                        );
                        break;
                    case 4:
                        disposables.b(
                                menuPresenter.navigate(menuItemKey, new MenuNavigation(menuPresenter, 8), new MenuNavigationHandler(menuPresenter, 12)).i()
                        );
                        break;
                    case 5:
                        disposables.b(
                                menuPresenter.navigate(menuItemKey, new MenuNavigation(menuPresenter, 9), new MenuNavigationHandler(menuPresenter, 13)).i()
                        );
                        break;
                    case 6:
                        disposables.b(
                                menuPresenter.navigate(menuItemKey, new MenuNavigation(menuPresenter, 10), new MenuNavigationHandler(menuPresenter, 17)).i()
                        );
                        break;
                    case 7:
                        disposables.b(
                                ((AccountSearch) host.components.accountSearch.get()).search(SearchSource.RECOMMENDED, menuSearchText).k(new MultiFunction(12), dg.e_2.f)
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
                        Yf.n_2 subject = (yg.o_2) store.subjects.get("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT");
                        // Listeners are notified only if a subject for this key already exists.
                        if (subject != null) {
                            subject.e(Optional.ofNullable(newCount));
                        }
                    }
                }
                break;
            default:
        }

    }

    @Override
    public final void injectDependencies() {
        AppComponent appComponent = presenter().tariffOptions;

        ScreenContext navigator = ((NavigationModule) appComponent.navigationModule).navigator();
        F.n_2.c(navigator);
        menuPresenter = navigator;
        menuItemsSource = appComponent.pixProvider();
        // The hint counter, badge state, view context and menu repository come from the parent
        // component.
        AppComponent parent = (AppComponent) appComponent.parent;
        HintCounter hintCounter = parent.hintCounter();
        F.n_2.c(hintCounter);
        hintStore = new Dispatcher(hintCounter, 24);
        BadgeState badgeState = (BadgeState) parent.badgeStateProvider.get();
        accountInfo = new ValueHolder(badgeState, 22);
        ViewHost viewContext = parent.viewContext();
        F.n_2.c(viewContext);
        menuAction = new MenuView(viewContext);
        MenuRepository repository = (MenuRepository) ((AppModule) appComponent.appModule).menuRepositoryProvider.get();
        F.n_2.c(repository);
        menuSession = new ApplePayUseCase(repository);
    }

    @Override
    public final void onStart() {
        super.onStart();

        DriverSessionPresenter driverPresenter = presenter();
        DriverSessionPresenter sessionPresenter = presenter();

        yg.b_2 repositoryItems = ((MenuRepository) menuSession.repository).state.items;
        PixState pixState = (PixState) menuItemsSource.model;
        MultiTypeCallback stateFilter = new MultiTypeCallback(23);
        yg.b_2 pixStates = pixState.state;
        Yf.l_2 filtered = w2.B_2.m(new fg.d_2(pixStates, stateFilter, 0));
        Yf.l_2 mapped = w2.B_2.m(new lg.G_2(filtered, new SwitchDispatcher(18), 3));
        Boolean initial = Boolean.FALSE;
        // source2 and source3 are built from an initial false value followed by their live values.
        Yf.l_2 initialValue = Yf.l_2.r(initial);
        Objects.requireNonNull(initialValue, "other is null");
        Yf.l_2 source2 = Yf.l_2.h(initialValue, mapped).n(new ScreenEventHandler(this, 4));
        yg.b_2 badges = ((BadgeState) accountInfo.value).subject;
        Yf.l_2 source3 = Yf.l_2.h(Yf.l_2.r(initial), badges);
        yg.n_2 activeOrder = sessionPresenter.activeOrder;
        Yf.l_2 source4 = w2.B_2.n(new mg.i_2(activeOrder, new MultiFunction(13), 1)).p().x(Optional.empty());
        MultiFunction bannerMapper = new MultiFunction(10);
        yg.b_2 bannerState = sessionPresenter.bannerState;
        Yf.l_2 source5 = w2.B_2.m(new lg.G_2(bannerState, bannerMapper, 3)).x(Optional.empty());
        Optional optional = arguments().map(new ArgumentMapper(4));
        Yf.l_2 source6 = sessionPresenter.selectionUpdates.x(optional);
        ScreenEventHandler combiner = new ScreenEventHandler(this, 0);
        // The array order below is the argument order in which the combiner receives values, so
        // reordering the sources changes what each position means.
        Objects.requireNonNull(repositoryItems, "source1 is null");
        Objects.requireNonNull(source2, "source2 is null");
        Objects.requireNonNull(source3, "source3 is null");
        Objects.requireNonNull(source4, "source4 is null");
        Objects.requireNonNull(source5, "source5 is null");
        Objects.requireNonNull(source6, "source6 is null");
        Objects.requireNonNull(menuItemsSubject, "source7 is null");
        Yf.m_2[] sources = {repositoryItems, source2, source3, source4, source5, source6, menuItemsSubject};
        Yf.l_2 menuItems = Yf.l_2.g(Yf.e_2.b, new Dispatcher(combiner, 21), sources);

        V4.E_2 onError = dg.e_2.f;
        // Combined items reach ScreenEventHandler kind 1, which sends them to the view.
        gg.i_2 menuObserver = new gg.i_2(new ScreenEventHandler(this, 1), onError);
        menuItems.f(menuObserver);

        Yf.l_2 messages = driverPresenter.messageSubject;
        // Messages and removed items update the cache through ItemTrackerConsumer.
        gg.i_2 messageObserver = new gg.i_2(new ItemTrackerConsumer(menuItemsCache, 0), onError);
        messages.f(messageObserver);

        ItemTrackerConsumer removalConsumer = new ItemTrackerConsumer(menuItemsCache, 2);
        Yf.l_2 removals = driverPresenter.removedItems;
        gg.i_2 removalObserver = new gg.i_2(removalConsumer, onError);
        removals.f(removalObserver);

        // Profile updates reload the cache from the profile, and errors clear it through the
        // handler's default branch.
        ScreenEventHandler profileHandler = new ScreenEventHandler(this, 2);
        Yf.l_2 profileUpdates = driverPresenter.profileUpdates;
        gg.i_2 profileObserver = new gg.i_2(profileHandler, onError);
        profileUpdates.f(profileObserver);

        ScreenEventHandler resetHandler = new ScreenEventHandler(this, 3);
        Yf.l_2 errors = driverPresenter.errorSubject;
        gg.i_2 errorObserver = new gg.i_2(resetHandler, onError);
        errors.f(errorObserver);

        disposables.b(new Zf.c_2[]{menuObserver, messageObserver, removalObserver, profileObserver, errorObserver});

        // The first tick is emitted only after all subscriptions are in place, so the combined
        // stream sees the current cache.
        menuItemsSubject.e(ob.a_2.INSTANCE);
    }

    @Override
    public final BoundView createView(ViewHost screen) {
        // The view is created in injectDependencies; it is null if requested before injection.
        return menuAction;
    }
}
