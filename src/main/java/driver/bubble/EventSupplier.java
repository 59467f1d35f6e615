/*
 * Produces a value on demand, chosen by the kind set at construction. Kind 0 reads the device's
 * elapsed-realtime clock; most other kinds build a new UI event with a fixed action, usually with
 * a null payload. Each call builds a new event. Several kinds return equal events, for example 6
 * and 7, or 8, 10, 11 and 12, and kind 18 returns null.
 */
package driver.bubble;

import android.os.SystemClock;

import java.util.function.Supplier;

import cards.CardAction;
import cards.CardEvent;
import events.AmountEvent;
import events.DismissEvent;
import events.EstimationAction;
import events.LogoutAction;
import events.LogoutEvent;
import events.OfferDisposedAction;
import events.OrderAction;
import events.OrderEvent;
import events.PaymentEvent;
import events.WalletAction;
import media.ImageSource;
import rides.TimeProvider;
import screenevents.CallWarningAction;
import screenevents.CallWarningEvent;
import screenevents.DocumentAction;
import screenevents.DocumentEvent;
import screenevents.ThreeDsAction;
import screenevents.ThreeDsEvent;

public final class EventSupplier implements Supplier {
    /**
     * Picks the value that get returns; any value above 28, and any negative value, falls to the
     * default CardEvent EXIT.
     */
    public final int kind;

    public EventSupplier(int i) {
        this.kind = i;
    }

    /**
     * The TimeProvider is not kept; this constructor only sets the kind to 0, the clock branch.
     */
    public EventSupplier(TimeProvider timeProvider) {
        this.kind = 0;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // This clock counts milliseconds since boot, including deep sleep, and wall-clock
                // changes do not affect it.
                return Long.valueOf(SystemClock.elapsedRealtime());
            case 1:
                return new AmountEvent(WalletAction.CLOSE_WALLET_PAYMENT_PROCESSING_DIALOG, null);
            case 2:
                return new PaymentEvent(LogoutAction.LOGOUT_CONFIRMED, null);
            case 3:
                return new PaymentEvent(LogoutAction.CONFIRM_DELETE_ACCOUNT, null);
            case 4:
                return new CallWarningEvent(CallWarningAction.CALL_WARNING_ACCEPTED, null);
            case 5:
                return new ThreeDsEvent(ThreeDsAction.CANCEL_3DS, null);
            case 6:
                return new OrderEvent(OrderAction.EXIT, null);
            case 7:
                return new OrderEvent(OrderAction.EXIT, null);
            case 8:
                return new OrderEvent(OrderAction.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 9:
                return new OrderEvent(OrderAction.CANCEL_ORDER_FROM_WARNING, null);
            case 10:
                return new OrderEvent(OrderAction.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 11:
                return new OrderEvent(OrderAction.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 12:
                return new OrderEvent(OrderAction.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 13:
                return new LogoutEvent(OfferDisposedAction.EXIT_WITH_OFFER_DISPOSED_CONFIRM, null);
            case 14:
                return new LogoutEvent(OfferDisposedAction.ADD_CREDIT_CARD, null);
            case 15:
                return new LogoutEvent(OfferDisposedAction.ADD_CREDIT_CARD_CANCELLED, null);
            case 16:
                return new LogoutEvent(OfferDisposedAction.EXIT_WITH_OFFER_DISPOSED_CONFIRM, null);
            case 17:
                // This is the only nested payload: the outer CUSTOM event carries an estimation
                // event that opens the manual estimation page.
                return new LogoutEvent(OfferDisposedAction.CUSTOM, new events.EstimationEvent(EstimationAction.OPEN_CUSTOM_MANUALLY_ESTIMATION_PAGE, null));
            case 18:
                // Returns null, so a caller using this kind must handle a missing value.
                return null;
            case 19:
                return new DocumentEvent(DocumentAction.GOTO_APP_SETTINGS, null);
            case 20:
                return new DocumentEvent(DocumentAction.SHOW_DOCUMENT_IMAGE, null);
            case 21:
                // Kinds 21 and 25 both ask for a camera image; kinds 22 and 26 both ask for a
                // gallery image.
                return new DocumentEvent(DocumentAction.OBTAIN_IMAGE, ImageSource.CAMERA);
            case 22:
                return new DocumentEvent(DocumentAction.OBTAIN_IMAGE, ImageSource.GALLERY);
            case 23:
                return new DocumentEvent(DocumentAction.DELETE_DOCUMENT, null);
            case 24:
                return new DocumentEvent(DocumentAction.LOGOUT_CONFIRMED, null);
            case 25:
                return new DocumentEvent(DocumentAction.OBTAIN_IMAGE, ImageSource.CAMERA);
            case 26:
                return new DocumentEvent(DocumentAction.OBTAIN_IMAGE, ImageSource.GALLERY);
            case 27:
                return new CardEvent(CardAction.SHOW_APP_SETTINGS, null);
            case 28:
                return new CardEvent(CardAction.PENDING_CARD_AGREED, null);
            default:
                return new CardEvent(CardAction.EXIT, null);
        }
    }
}
