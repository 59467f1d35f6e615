package app.screen;

import app.wallet.event.WalletScreenEvent;

import core.BaseEvent;

import java.util.function.BiFunction;

/**
 * A wallet view's event factory (ActionStore): kinds 14 (profile form), 15 (instruction), 19
 * (result) and 23 (notifications) make the wallet screens' events; kind 21 the document screens'.
 */
public final class SortScreen implements BiFunction<Enum, Object, BaseEvent> {

    public final int kind;

    public SortScreen(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum action, Object payload) {
        switch (kind) {
            case 14:
            case 15:
            case 19:
            case 23:
                return new WalletScreenEvent(action, payload);
            case 21:
                // The document screens' commands (app.ui.contract.DocumentEditEvent).
                return new app.actions.UrlCodec(action, payload);
            default:
                throw new IllegalStateException("SortScreen kind " + kind + " builds no event");
        }
    }
}
