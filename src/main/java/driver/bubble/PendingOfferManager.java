package driver.bubble;

import app.callbacks2.OfferRepository;
import app.di2.AppComponent;
import app.session.SessionContext;
import app.ui2.TransitionListener;
import app.wiring.Analytics;
import model.Money;
import rx.DisposableUtils;
import time.ServerClock;

import java.util.HashMap;
import java.util.Objects;

/**
 * Tracks answering analytics for instant offers by order id, between onEnter and onExit.
 */
public final class PendingOfferManager implements TransitionListener {
    /**
     * Static, so all instances share it. onExit clears it.
     */
    public static final HashMap<Money, PendingOfferState> pendingOffers = new HashMap<>();
    public OfferRepository offerRepository;
    public ServerClock clock;
    public Zf.b_2 subscriptions;
    public Analytics session;

    /**
     * Updates only offers already tracked. Answers for other ids are dropped. EventConsumer names
     * only codes 1 to 4.
     */
    public static void recordAnswer(Money money, boolean viaBubble, int answer) {
        PendingOfferState pendingOfferState = pendingOffers.get(money);
        if (pendingOfferState != null) {
            pendingOfferState.viaBubble = viaBubble;
            pendingOfferState.answer = answer;
        }
    }

    @Override
    public final void onEnter(SessionContext sessionContext) {
        int i = 0;
        AppComponent appComponent = sessionContext.component.driverComponent;
        AppComponent parent = (AppComponent) appComponent.parent;
        Analytics analytics = (Analytics) parent.analyticsProvider.get();
        F.n_2.c(analytics);
        this.session = analytics;
        this.offerRepository = (OfferRepository) appComponent.offerRepositoryProvider.get();
        ServerClock serverClock = parent.serverClock();
        F.n_2.c(serverClock);
        this.clock = serverClock;
        // Two subscriptions. Mapped offer collections report and prune states, and removed offers
        // drop their state. Both go into one composite so onExit disposes them together.
        Yf.l_2 offers = this.offerRepository.observeOffers();
        OfferCacheCleaner offerMapper = new OfferCacheCleaner(this, 0);
        offers.getClass();
        Yf.l_2 offerSnapshots = w2.B_2.m(new lg.G_2(offers, offerMapper, 2));
        OfferCacheCleaner snapshotCleaner = new OfferCacheCleaner(this, 1);
        V4.E_2 errorConsumer = dg.e_2.f;
        offerSnapshots.getClass();
        gg.i_2 snapshotObserver = new gg.i_2(snapshotCleaner, errorConsumer);
        offerSnapshots.f(snapshotObserver);
        Yf.l_2 removedOffers = this.offerRepository.source.store.removedOffers;
        OfferCacheCleaner removalCleaner = new OfferCacheCleaner(this, 2);
        removedOffers.getClass();
        gg.i_2 removalObserver = new gg.i_2(removalCleaner, errorConsumer);
        removedOffers.f(removalObserver);
        Zf.c_2[] disposables = {snapshotObserver, removalObserver};
        Zf.b_2 compositeDisposable = new Zf.b_2(0);
        compositeDisposable.c = new Wf.h_2(3, 0);
        for (; i < 2; i++) {
            Zf.c_2 disposable = disposables[i];
            // Each must be non-null. A null fails here with the message.
            Objects.requireNonNull(disposable, "A Disposable in the disposables array is null");
            ((Wf.h_2) compositeDisposable.c).b(disposable);
        }
        this.subscriptions = compositeDisposable;
    }

    @Override
    public final void onExit(SessionContext sessionContext) {
        // Disposing before the clear keeps later callbacks from refilling the map.
        DisposableUtils.dispose(this.subscriptions);
        pendingOffers.clear();
        this.session = null;
        this.offerRepository = null;
        this.clock = null;
    }
}
