package compound;

import android.view.View;

import widget.TextWidget;

/**
 * Binds the text view that shows the value of a list row (an amount, a count), looked up inside the
 * row.
 */
public class ValueWidget extends TextWidget {
    public ValueWidget(View parent, int id, int defaults) {
        super(parent, id, defaults);
    }
}
