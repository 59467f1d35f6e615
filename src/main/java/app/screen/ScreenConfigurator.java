package app.screen;

import app.cipher.CipherKind;
import app.factory3.ListKey;

import java.util.Objects;
import java.util.function.BiFunction;

import core.BaseEvent;
import events.MenuEvent;

import kotlin.jvm.functions.Function2;

/**
 * Element equality of the cipher-deck lists, by kind: 16 compares two ciphers (CipherKind), 20 compares two deck nodes (ListKey, by
 * their equals), 21 two cipher ids of a node (Integer values; null equals only null).
 *
 * As a screen's event factory (apply): kind 2 builds the events of the pre-orders view
 * (app.orders.ui.OrdersPresenter) for its presenter, app.orders2.PreordersViewModel.
 */
public final class ScreenConfigurator implements Function2, BiFunction<Enum, Object, BaseEvent> {
    public final int kind;

    public ScreenConfigurator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 20:
                return Objects.equals((ListKey) first, (ListKey) second);
            case 16:
                return Objects.equals((CipherKind) first, (CipherKind) second);
            case 21:
                return Objects.equals((Integer) first, (Integer) second);
            default:
                throw new IllegalStateException("No element equality of kind " + kind);
        }
    }

    @Override
    public BaseEvent apply(Enum type, Object payload) {
        switch (kind) {
            case 2:
                return new MenuEvent(type, payload);
            case 23:
                // The guide of app.orders2.ConfigurableScreen variant 0 (app.dispatch5.MainScreenFactory 17).
                return new events.RatingEvent(type, payload);
            case 27:
                // The profile edit of app.orders2.ModePresenter mode 0 (app.dispatch5.MainScreenFactory 16), and its levels.
                return type instanceof commands.LevelsCommandType ? new commands.LevelsCommand(type, payload) : new events.ProfileEditEvent(type, payload);
            default:
                throw new IllegalStateException("No screen event of kind " + kind);
        }
    }
}
