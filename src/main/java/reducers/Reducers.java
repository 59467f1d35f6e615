package reducers;

import core.BaseEvent;

import java.util.function.BiFunction;

/**
 * Builds the events of the send money, item choice, Stripe, subscription, time check and set time screens.
 * The kind says which event class the screen's presenter casts to.
 */
public final class Reducers implements BiFunction<Enum, Object, BaseEvent> {
    public final int kind;

    public Reducers(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum type, Object payload) {
        switch (kind) {
            case 5:
                // send money: orders2/SendMoneyScreen reads ApprovalEvent
                return new events.ApprovalEvent(type, payload);
            case 8:
                // item choice: DriverProfilePresenter reads ChooseEvent
                return new events.ChooseEvent(type, payload);
            case 11:
                // Stripe onboarding: orders2/ModePresenter mode 1 reads TimeEvent
                return new events.TimeEvent(type, payload);
            case 13:
                // subscription details
                return new events.ExitEvent(type, payload);
            case 15:
                // time check: orders2/TimeSyncPresenter reads LocationEvent
                return new events.LocationEvent(type, payload);
            case 18:
                // set time: orders2/SetTimePresenter reads AmountEvent
                return new events.AmountEvent(type, payload);
            default:
                throw new IllegalStateException("Reducers has no kind " + kind);
        }
    }
}
