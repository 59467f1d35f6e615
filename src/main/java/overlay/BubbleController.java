package overlay;

import android.content.Context;

import app.dispatch3.DriverSessionPresenter;
import com.lanviren.taxi.driver.DriverApp;
import kotlin.jvm.functions.Function0;
import orders.Offer;

/**
 * Drives the floating bubble of one driver session: what its buttons do (openAppHandler,
 * acceptHandler, declineHandler, set by BubbleManager), the offer it shows, and taking it off the
 * screen. isShown is shared by all controllers, so at most one bubble is on screen.
 */
public final class BubbleController {
    public static boolean isShown;

    public final Context context;
    /** The session whose offers the bubble shows; the controller is dropped when it ends. */
    public final DriverSessionPresenter session;
    public BubbleView bubbleView;
    public Function0 openAppHandler;
    public Function0 acceptHandler;
    public Function0 declineHandler;
    private Offer offer;

    public BubbleController(DriverApp app, DriverSessionPresenter session) {
        this.context = app;
        this.session = session;
    }

    /** Takes the bubble's windows off the screen; nothing happens when none is shown. */
    public void hide() {
        BubbleView view = bubbleView;
        if (view != null) {
            view.remove();
        }
        isShown = false;
    }

    /** Shows the offer: the badge while it can still be answered, and the panel when built. */
    public void update(Offer offer) {
        this.offer = offer;
        BubbleView view = bubbleView;
        if (view == null) {
            return;
        }
        view.setBadge(offer.isAvailable() ? 1 : 0);
        if (view.panel.isInitialized()) {
            view.panel.getValue().show(offer);
        }
    }

    /** Opens the panel for an offer that can be answered; without one the tap opens the app. */
    final void expand() {
        BubbleView view = bubbleView;
        if (view == null) {
            return;
        }
        if (offer == null || !offer.isAvailable()) {
            openAppHandler.invoke();
            return;
        }
        view.expand();
        view.panel.getValue().show(offer);
    }

    final void collapse() {
        BubbleView view = bubbleView;
        if (view != null) {
            view.collapse();
        }
    }

    final void accept() {
        new app.bridge2.AppCallbackAdapter(bubbleView, 4).accept(null); // Bubble_AcceptOrder with the bubble's state
        collapse();
        acceptHandler.invoke();
    }

    final void decline() {
        collapse();
        declineHandler.invoke();
    }
}
