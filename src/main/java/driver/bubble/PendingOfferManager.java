/*
 * Tracks how drivers answer instant offers and reports each answer as an analytics event, using
 * the static pendingOffers map shared with EventConsumer and OfferCacheCleaner. onAttach gets the
 * analytics object, the offer repository and the server clock from the session's components, then
 * sets up two subscriptions. Each added offer triggers a store snapshot, which OfferCacheCleaner
 * kind 1 uses to create, report and prune states. Each removed offer drops its state through kind
 * 2. onDetach disposes both subscriptions, empties the map and sets the fields back to null.
 */
package driver.bubble;

import app.callbacks2.OfferRepository;
import app.di2.AppComponent;
import app.session.SessionContext;
import app.ui2.TransitionListener;
import analytics.Analytics;
import model.Money;
import rx.DisposableUtils;
import time.ServerClock;

import java.util.HashMap;
import java.util.Objects;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class PendingOfferManager implements TransitionListener {
    /**
     * Because the map is static, its contents are shared by all instances and outlive any one of
     * them; it is keyed by order id and holds one state per instant offer still waiting to be
     * reported.
     */
    public static final HashMap<Money, PendingOfferState> pendingOffers = new HashMap<>();
    public OfferRepository offerRepository;
    public ServerClock clock;
    public CompositeDisposable subscriptions;
    public Analytics session;

    /**
     * Does nothing when no state exists for the id, for example for a non-instant offer or one
     * already reported. The answer must be 1 to 4, because reporting maps only those codes.
     * Example: updatePendingState(id, true, 2) later reports via_bubble "true" and answer
     * "accept".
     */
    public static void updatePendingState(Money money, boolean viaBubble, int answer) {
        PendingOfferState pendingOfferState = pendingOffers.get(money);
        if (pendingOfferState != null) {
            pendingOfferState.viaBubble = viaBubble;
            pendingOfferState.answer = answer;
        }
    }

    @Override
    public final void onAttach(SessionContext sessionContext) {
        int i = 0;
        AppComponent appComponent = (AppComponent) sessionContext.component.driverComponent;
        AppComponent parent = (AppComponent) appComponent.parent;
        Analytics analytics = (Analytics) parent.analyticsProvider.get();
        F.n_2.c(analytics);
        this.session = analytics;
        this.offerRepository = (OfferRepository) appComponent.offerRepositoryProvider.get();
        ServerClock serverClock = parent.serverClock();
        F.n_2.c(serverClock);
        this.clock = serverClock;
        Observable offers = this.offerRepository.offers.added;
        OfferCacheCleaner offerMapper = new OfferCacheCleaner(this, 0);
        offers.getClass();
        // With delayErrors false, an error from any store snapshot ends the whole stream.
        Observable offerSnapshots = RxJavaPlugins.onAssembly(new ObservableFlatMapSingle(offers, offerMapper, false));
        OfferCacheCleaner snapshotCleaner = new OfferCacheCleaner(this, 1);
        Consumer errorConsumer = Functions.ON_ERROR_MISSING;
        offerSnapshots.getClass();
        LambdaObserver snapshotObserver = new LambdaObserver(snapshotCleaner, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        offerSnapshots.subscribe(snapshotObserver);
        Observable removedOffers = this.offerRepository.source.store.removedOffers;
        OfferCacheCleaner removalCleaner = new OfferCacheCleaner(this, 2);
        removedOffers.getClass();
        LambdaObserver removalObserver = new LambdaObserver(removalCleaner, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        removedOffers.subscribe(removalObserver);
        Disposable[] disposables = {snapshotObserver, removalObserver};
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        // Each disposable is checked for null before it is added to the new composite.
        for (; i < 2; i++) {
            Disposable disposable = disposables[i];
            Objects.requireNonNull(disposable, "A Disposable in the disposables array is null");
            compositeDisposable.add(disposable);
        }
        this.subscriptions = compositeDisposable;
    }

    @Override
    public final void onDetach(SessionContext sessionContext) {
        DisposableUtils.dispose(this.subscriptions);
        // Clearing the map drops any unsent states, so an answer recorded but not yet reported
        // before detach is never sent.
        pendingOffers.clear();
        this.session = null;
        this.offerRepository = null;
        this.clock = null;
    }
}
