package app.holders;

import android.view.View;
import android.widget.TextView;

import i2.X_2;

/** The holder of a list row that shows one value (app.ui.ValueItem) in its text view. */
public final class ValueViewHolder extends X_2 {
    public final TextView valueText;

    public ValueViewHolder(View itemView, TextView valueText) {
        super(itemView);
        this.valueText = valueText;
    }
}
