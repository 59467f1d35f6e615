package helper;

import android.view.View;

import i2.X_2;
import kotlin.jvm.functions.Function1;

/**
 * How a recycled list makes its rows: the row layout to inflate, the kind of row it is, and the
 * function that wraps an inflated row in its holder.
 */
public final class ListHelper {
    public final int layoutId;
    public final int viewType;
    public final Function1<? super View, ? extends X_2> holderFactory;

    public ListHelper(int layoutId, int viewType, Function1<? super View, ? extends X_2> holderFactory) {
        this.layoutId = layoutId;
        this.viewType = viewType;
        this.holderFactory = holderFactory;
    }

    /** A new holder for {@code row}, a view inflated from {@link #layoutId}. */
    public X_2 createHolder(View row) {
        return holderFactory.invoke(row);
    }
}
