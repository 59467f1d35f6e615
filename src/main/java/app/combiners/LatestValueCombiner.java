package app.combiners;

import app.ui2.DialogType;
import app.wallet.event.WalletScreenEvent;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Combines a click with the latest value of another stream, by kind: 3 the code screen's submit
 * click with the code entered, into the SUBMIT event carrying the code.
 */
public final class LatestValueCombiner implements BiFunction {

    public final int kind;

    public LatestValueCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object click, Object latest) {
        if (kind != 3) {
            throw new IllegalStateException("LatestValueCombiner kind " + kind + " is unknown");
        }
        return new WalletScreenEvent(DialogType.SUBMIT, latest == null ? null : latest.toString());
    }
}
