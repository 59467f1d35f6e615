package app.wallet.event;

import core.BaseEvent;

/** A command to the wallet's result screen (ResultEventKind). */
public final class ResultEvent extends BaseEvent {

    public ResultEvent(Enum kind, Object payload) {
        super(kind, payload);
    }
}
