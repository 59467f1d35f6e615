package app.screen;

import core.BaseEvent;

import java.util.function.BiFunction;

/**
 * Builds the events of app.screen.ScreenFeature's screens from an action and a payload (its ActionStores' event factory).
 * The kind says which event class the screen's presenter casts to.
 */
public final class ScreenReducers implements BiFunction<Enum, Object, BaseEvent> {
    public final int kind;

    public ScreenReducers(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum type, Object payload) {
        switch (kind) {
            case 0:
                // the guide page: orders2/ConfigurableScreen variant 0 reads RatingEvent
                return new events.RatingEvent(type, payload);
            case 4:
                // the profile list: DriverProfilePresenter reads PaymentEvent
                return new events.PaymentEvent(type, payload);
            case 5:
                // the amount entry: orders2/AmountPresenter reads ContactEvent
                return new events.ContactEvent(type, payload);
            case 7:
                // the notice page: orders2/ConfigurableScreen variant 1 reads SearchTypeEvent
                return new events.SearchTypeEvent(type, payload);
            case 16:
                // the levels screen: orders2/ModePresenter mode 0 reads ProfileEditEvent
                return new events.ProfileEditEvent(type, payload);
            case 19:
                // the driver map screen
                return new events.DriverEvent(type, payload);
            case 27:
                // the amount confirm screen
                return new events.AmountConfirmEvent(type, payload);
            default:
                throw new IllegalStateException("ScreenReducers has no kind " + kind);
        }
    }
}
