/*
 * Carries an action and data to BaseEvent, and re-exposes app.actions.PaymentAction's
 * SHOW_PROGRESS, a different type from this package's PaymentAction.
 */
package events;

import core.BaseEvent;

public final class PaymentEvent extends BaseEvent {
    /** The payments page's progress command (payment.PaymentFragment). */
    public static final app.actions.PaymentAction SHOW_PROGRESS = app.actions.PaymentAction.SHOW_PROGRESS;

    public PaymentEvent(Enum action, Object data) {
        super(action, data);
    }
}
