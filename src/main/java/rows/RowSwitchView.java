/*
 * Wraps the switch of a settings row; showChecked casts the wrapped view to a CompoundButton and
 * sets its checked state.
 */
package rows;

import android.view.View;
import android.widget.CompoundButton;

import widget.ViewWidget;

/** The switch of a settings row. */
public final class RowSwitchView extends ViewWidget {
    public RowSwitchView(View view) {
        super(view);
    }

    public void showChecked(boolean checked) {
        ((CompoundButton) view).setChecked(checked);
    }
}
