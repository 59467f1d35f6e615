package driver.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.dispatch3.DriverSessionPresenter;
import app.protocol.OfferSnapshot;
import app.ui.command.WorkingStateCommand;
import app.screen.factory.DeferredScreenSupplier;
import app.screen.factory.ScreenContext;
import app.ui.binding.BoundView;
import com.lanviren.taxi.driver.DriverApp;
import core.BaseEvent;
import events.CompactEvent;
import events.LogoutEvent;
import events.OfferAction;
import events.OfferDisposedAction;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import model.Money;
import orders.Offer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A6.8: the compact offer defers and dismisses on "see later"; the first one shown plays and times out at expiry. */
@RunWith(RobolectricTestRunner.class)
public class CompactOfferPresenterTest {
    private final DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
    private final ScreenContext screens = new ScreenContext(null, ((DriverApp) RuntimeEnvironment.getApplication()).appContext, null);

    private static Offer offer(Long expiresAt) {
        Offer offer = new Offer(null);
        offer.payload = new OfferSnapshot(Money.parse("7"), System.currentTimeMillis(), expiresAt, false, false, null, null);
        return offer;
    }

    private static List<Enum> record(CompactOfferPresenter presenter) {
        List<Enum> commands = new ArrayList<>();
        presenter.view = new BoundView() {
            @Override public Observable<BaseEvent> bind() { return Observable.never(); }
            @Override public void reduce(BaseEvent command) { commands.add(command.type); }
        };
        return commands;
    }

    @Test
    public void deferThenDismiss() {
        Offer offer = offer(null);
        CompactOfferPresenter presenter = (CompactOfferPresenter) new DeferredScreenSupplier(screens, offer, 1).get();
        presenter.handleState(new LogoutEvent(OfferDisposedAction.CUSTOM, new CompactEvent(OfferAction.REJECT_OFFER, null)));
        assertTrue(presenter.tripUseCase.isDeferred(offer));
        assertTrue(presenter.getFinished());
    }

    @Test
    public void firstPresenterPlaysAndTimesOutAtExpiry() {
        Offer offer = offer(session.routeService.now() + 10_000L);
        CompactOfferPresenter first = (CompactOfferPresenter) new DeferredScreenSupplier(screens, offer, 0).get();
        CompactOfferPresenter second = (CompactOfferPresenter) new DeferredScreenSupplier(screens, offer, 0).get();
        List<Enum> firstCommands = record(first);
        List<Enum> secondCommands = record(second);
        first.resetOfferState();
        second.resetOfferState();
        assertTrue(firstCommands.contains(WorkingStateCommand.PLAY_SOUND));
        assertFalse(secondCommands.contains(WorkingStateCommand.PLAY_SOUND));
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertFalse(first.getFinished());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(first.getFinished());
        assertFalse(second.getFinished());
    }
}
