package holders;

import android.view.View;

import i2.X_2;
import kotlin.jvm.functions.Function1;

/**
 * Wraps an inflated list row in its holder; the kind says which list the row belongs to. Kind 14 is
 * a row of the driver ladder list (DriverLadderActivity).
 */
public final class HolderFactory implements Function1<View, X_2> {
    public final int kind;

    public HolderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public X_2 invoke(View row) {
        switch (kind) {
            case 14:
                return new app.driver.ui.DetailsViewHolder(row);
            default:
                throw new IllegalStateException("HolderFactory kind " + kind + " makes no holder");
        }
    }
}
