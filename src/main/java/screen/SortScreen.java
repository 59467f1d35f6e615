package screen;

import app.ui.contract.ImageEvent;
import app.ui.contract.LinkEvent;

import core.BaseEvent;

import java.util.function.BiFunction;

/**
 * A screen's command initializer: builds the command for a type and its argument. Kind 10 (the
 * image preview) makes image commands, kind 12 (the URL screen) link commands, kind 22 (the account operation screen) its action events.
 */
public final class SortScreen implements BiFunction<Enum, Object, BaseEvent> {
    public final int kind;

    public SortScreen(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum type, Object argument) {
        switch (kind) {
            case 10:
                return new ImageEvent(type, argument);
            case 12:
                return new LinkEvent(type, argument);
            case 22:
                return new actions.AuthActionEvent(type, argument);
            default:
                throw new IllegalStateException("SortScreen kind " + kind + " builds no command");
        }
    }
}
