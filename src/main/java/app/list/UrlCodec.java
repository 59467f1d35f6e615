package app.list;

import android.view.View;

/**
 * The holder of one list row's view, as an ItemBinder fills it; subclasses keep the row's widgets.
 */
public abstract class UrlCodec extends i2.X_2 {
    /** The row's view. */
    public final View itemView;

    protected UrlCodec(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
