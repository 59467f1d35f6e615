package app.trip;

import kotlin.Unit;

import java.util.function.Supplier;

import app.calls.CallConfirmation;
import app.calls.ConfirmationResult;
import app.calls.ConnectionState;

import events.AmountConfirmEvent;
import events.CallEvent;
import events.DriverAction;
import events.FundsAction;
import events.OfferEvent;
import events.PaymentOptionAction;
import events.TripAction;
import events.WorkingRadiusEvent;

import navigationapi.NavigationProvider;

import io.reactivex.rxjava3.core.Single;

/**
 * Builds an event object on each get call, chosen by an index fixed at construction. Indexes 0 to
 * 28 each pair an action constant with an optional payload. The event types are ConnectionState,
 * AmountConfirmEvent, WorkingRadiusEvent, CallEvent and OfferEvent. Any other index returns a
 * Single instead of an event. Every call creates a new object, so two calls with the same index
 * give equal-looking but separate instances.
 */
public final class EventFactory implements Supplier {
    public final int caseIndex;

    public EventFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                // Index 0 is the only ConnectionState: a SUCCESS_CONFIRMED result with a null
                // second argument.
                return new ConnectionState(ConfirmationResult.SUCCESS_CONFIRMED, null);
            case 1:
                // Indexes 1, 2 and 6 build the same CANCEL_RUNNING_ORDER event, so callers using
                // any of them get identical content.
                return new AmountConfirmEvent(DriverAction.CANCEL_RUNNING_ORDER, null);
            case 2:
                return new AmountConfirmEvent(DriverAction.CANCEL_RUNNING_ORDER, null);
            case 3:
                return new AmountConfirmEvent(DriverAction.LOCATION_POLICY_ACCEPTED, null);
            case 4:
                // Cases 1 to 8 all pass null as the second argument, so no payload goes with these
                // driver actions.
                return new AmountConfirmEvent(DriverAction.ADD_CREDIT, null);
            case 5:
                return new AmountConfirmEvent(DriverAction.BACKGROUND_RESTRICTIONS_RESOLVE_AGREED, null);
            case 6:
                return new AmountConfirmEvent(DriverAction.CANCEL_RUNNING_ORDER, null);
            case 7:
                return new AmountConfirmEvent(DriverAction.ADD_ORDER_TO_CALENDAR, null);
            case 8:
                return new AmountConfirmEvent(DriverAction.ENABLE_PUSH_NOTIFICATIONS, null);
            case 9:
                // For CONFIRM_SHORT_TRANSFER, indexes 9 and 13 carry Boolean.FALSE and index 12
                // carries Boolean.TRUE. The payload is the boxed constant, never a fresh Boolean.
                return new WorkingRadiusEvent(TripAction.CONFIRM_SHORT_TRANSFER, Boolean.FALSE);
            case 10:
                return new WorkingRadiusEvent(TripAction.MAKE_CALL, null);
            case 11:
                return new WorkingRadiusEvent(TripAction.ACKNOWLEDGE_LINKED_CUSTOMER_PASSENGER, null);
            case 12:
                return new WorkingRadiusEvent(TripAction.CONFIRM_SHORT_TRANSFER, Boolean.TRUE);
            case 13:
                return new WorkingRadiusEvent(TripAction.CONFIRM_SHORT_TRANSFER, Boolean.FALSE);
            case 14:
                // For CONFIRM_SHORT_TRIP, indexes 14 and 16 carry FALSE and 15 carries TRUE,
                // matching the transfer pattern.
                return new WorkingRadiusEvent(TripAction.CONFIRM_SHORT_TRIP, Boolean.FALSE);
            case 15:
                return new WorkingRadiusEvent(TripAction.CONFIRM_SHORT_TRIP, Boolean.TRUE);
            case 16:
                return new WorkingRadiusEvent(TripAction.CONFIRM_SHORT_TRIP, Boolean.FALSE);
            case 17:
                return new WorkingRadiusEvent(TripAction.ACKNOWLEDGE_LINKED_ORDER_CANCELED, null);
            case 18:
                return new WorkingRadiusEvent(TripAction.START_TRIP, null);
            case 19:
                // Indexes 19 to 22 share NAVIGATE_WITH and differ only in the NavigationProvider
                // payload: GOOGLE_MAPS, WAZE, APPLE_MAPS, then YANDEX_NAVIGATOR.
                return new WorkingRadiusEvent(TripAction.NAVIGATE_WITH, NavigationProvider.GOOGLE_MAPS);
            case 20:
                return new WorkingRadiusEvent(TripAction.NAVIGATE_WITH, NavigationProvider.WAZE);
            case 21:
                return new WorkingRadiusEvent(TripAction.NAVIGATE_WITH, NavigationProvider.APPLE_MAPS);
            case 22:
                return new WorkingRadiusEvent(TripAction.NAVIGATE_WITH, NavigationProvider.YANDEX_NAVIGATOR);
            case 23:
                return new WorkingRadiusEvent(TripAction.ACKNOWLEDGE_LINKED_ORDER_DISPOSED, null);
            case 24:
                // Index 24 is the only CallEvent, confirming a call with no payload.
                return new CallEvent(CallConfirmation.CONFIRM_CALL, null);
            case 25:
                // Indexes 25 and 26 carry no payload, while 27 and 28 both use REPORT and differ
                // by FundsAction, NO_FUNDS or WRONG_TOTAL.
                return new OfferEvent(PaymentOptionAction.PAYMENT_WITH_CHANGE, null);
            case 26:
                return new OfferEvent(PaymentOptionAction.PAYMENT_WITHOUT_CHANGE, null);
            case 27:
                return new OfferEvent(PaymentOptionAction.REPORT, FundsAction.NO_FUNDS);
            case 28:
                return new OfferEvent(PaymentOptionAction.REPORT, FundsAction.WRONG_TOTAL);
            default:
                // Every index outside 0 to 28, negatives included, returns a Single that emits
                // Unit.INSTANCE once, not an event.
                return Single.just(Unit.INSTANCE);
        }
    }
}
