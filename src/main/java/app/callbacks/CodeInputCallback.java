package app.callbacks;

import app.wallet.flow.ScreenFlow;
import app.wallet.flow.ScreenState;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * What a wallet screen does on each change of an input, by kind: 1 the code screen's code changed,
 * so the error shown for the last code is hidden and submit is enabled while a code is entered.
 */
public final class CodeInputCallback implements Consumer {

    public final ScreenFlow flow;
    public final int kind;

    public CodeInputCallback(ScreenFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public void accept(Object text) {
        if (kind != 1) {
            throw new IllegalStateException("CodeInputCallback kind " + kind + " is unknown");
        }
        ScreenState state = (ScreenState) flow.screenState;
        state.errorText.setVisible(false);
        state.submitButton.setEnabled(text != null && !text.toString().isEmpty());
    }
}
