package factory;

import core.BaseEvent;

import java.util.function.BiFunction;

/**
 * Builds a screen's view commands (screen.Screen.actionFactory); kind names the screen (28 payment
 * code, 29 verification), each command is its type with its argument.
 */
public final class ActionFactory implements BiFunction<Enum, Object, BaseEvent> {
    public final int kind;

    public ActionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum type, Object arg) {
        return new ScreenCommand(type, arg);
    }
}
