package driver.offer;

import static org.junit.Assert.assertTrue;

import app.protocol.OfferSnapshot;
import app.screen.factory.DeferredScreenSupplier;
import app.screen.factory.ScreenContext;
import com.lanviren.taxi.driver.DriverApp;
import events.CompactEvent;
import events.LogoutEvent;
import events.OfferAction;
import events.OfferDisposedAction;
import model.Money;
import orders.Offer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A6.8: the compact offer defers and dismisses on "see later". */
@RunWith(RobolectricTestRunner.class)
public class CompactOfferPresenterTest {
    private final ScreenContext screens = DriverApp.getInstance().component.getScreenContext();

    private static Offer offer(Long expiresAt) {
        Offer offer = new Offer(null);
        offer.payload = new OfferSnapshot(Money.parse("7"), System.currentTimeMillis(), expiresAt, false, false, null, null);
        return offer;
    }

    @Test
    public void deferThenDismiss() {
        Offer offer = offer(null);
        CompactOfferPresenter presenter = (CompactOfferPresenter) new DeferredScreenSupplier(screens, offer, 1).get();
        presenter.handleState(new LogoutEvent(OfferDisposedAction.CUSTOM, new CompactEvent(OfferAction.REJECT_OFFER, null)));
        assertTrue(presenter.tripUseCase.isDeferred(offer));
        assertTrue(presenter.getFinished());
    }
}
