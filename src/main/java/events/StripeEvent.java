/*
 * Carries an action and untyped data to BaseEvent for Stripe.
 */
package events;

import core.BaseEvent;

public final class StripeEvent extends BaseEvent {
    public StripeEvent(Enum action, Object data) {
        super(action, data);
    }
}
