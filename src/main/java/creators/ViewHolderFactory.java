package creators;

import android.view.View;

import app.driver.ui.PairItemViewHolder;
import i2.X_2;
import kotlin.jvm.functions.Function1;

/**
 * Wraps an inflated list row in the holder that its kind calls for: kind 15 is a row of two texts
 * (PairItemViewHolder).
 */
public final class ViewHolderFactory implements Function1<View, X_2> {
    public final int kind;

    public ViewHolderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public X_2 invoke(View row) {
        switch (kind) {
            case 15:
                return new PairItemViewHolder(row);
            default:
                throw new IllegalStateException("No row holder of kind " + kind);
        }
    }
}
