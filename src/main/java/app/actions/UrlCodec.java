package app.actions;

import core.BaseEvent;

/**
 * The event of a document screen: an ActionKind from the view, or a DocumentEditEvent command
 * to it (app.screen.SortScreen 21), with its payload.
 */
public final class UrlCodec extends BaseEvent {

    public UrlCodec(Enum type, Object payload) {
        super(type, payload);
    }
}
