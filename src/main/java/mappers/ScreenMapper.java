package mappers;

import app.ui.command.CommandEvent;

import core.BaseEvent;

import java.util.function.BiFunction;

/**
 * Builds the commands an offer screen sends to its view (Screen.mapper). Kind 5 is the full incoming
 * offer, kind 6 the compact one; both send the command type with its data as is.
 */
public final class ScreenMapper implements BiFunction<Enum, Object, BaseEvent> {
    public final int kind;

    public ScreenMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum type, Object data) {
        switch (kind) {
            case 5:
            case 6:
                return new CommandEvent(type, data);
            default:
                throw new IllegalStateException("ScreenMapper has no kind " + kind);
        }
    }
}
