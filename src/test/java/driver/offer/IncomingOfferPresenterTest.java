package driver.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.dispatch3.DriverSessionPresenter;
import app.protocol.OfferSnapshot;
import app.ui.binding.BoundView;
import app.ui.command.MoneyEvent;
import app.ui.command.WorkingStateCommand;
import com.lanviren.taxi.driver.DriverApp;
import commands.OfferAcceptState;
import core.BaseEvent;
import io.reactivex.rxjava3.core.Observable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import model.DriverProfile;
import model.Money;
import orders.Offer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A6.7: the incoming offer is acceptable with sound until its expiry timer marks it expired (accepting: InstantOfferTest, OfferSoundTest). */
@RunWith(RobolectricTestRunner.class)
public class IncomingOfferPresenterTest {
    private final DriverSessionPresenter session = DriverSessionPresenter.current();
    private final List<BaseEvent> commands = new ArrayList<>();

    private IncomingOfferPresenter presenter(long expiresInMillis) {
        session.driverProfile = new DriverProfile();
        Offer offer = new Offer(null);
        long now = session.routeService.now();
        offer.payload = new OfferSnapshot(Money.parse("7"), now, now + expiresInMillis, false, false, null, null);
        IncomingOfferPresenter presenter = new IncomingOfferPresenter(((DriverApp) RuntimeEnvironment.getApplication()).appContext, offer);
        presenter.view = new BoundView() {
            @Override public Observable<BaseEvent> bind() { return Observable.never(); }
            @Override public void reduce(BaseEvent command) { commands.add(command); }
        };
        return presenter;
    }

    private OfferAcceptState lastState() {
        OfferAcceptState state = null;
        for (BaseEvent command : commands) {
            if (command.payload instanceof MoneyEvent && ((MoneyEvent) command.payload).payload instanceof OfferAcceptState) {
                state = (OfferAcceptState) ((MoneyEvent) command.payload).payload;
            }
        }
        return state;
    }

    private Enum lastSound() {
        Enum sound = null;
        for (BaseEvent command : commands) {
            if (command.type == WorkingStateCommand.PLAY_SOUND || command.type == WorkingStateCommand.STOP_SOUND) {
                sound = command.type;
            }
        }
        return sound;
    }

    @Test
    public void expiryTimerMarksTheOfferExpired() {
        IncomingOfferPresenter presenter = presenter(8_000L);
        presenter.resetOfferState();
        assertEquals(WorkingStateCommand.PLAY_SOUND, lastSound());
        assertTrue(lastState().canAccept);

        session.clock.sync(System.currentTimeMillis() + 9_000L); // the device clock moves on with the looper
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertTrue(lastState().expired);
        assertFalse(lastState().canAccept);
    }
}
