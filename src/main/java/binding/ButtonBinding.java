package binding;

import android.widget.TextView;

import java.util.function.Function;

/**
 * A button (or any clickable section) of the view state; its value is its label.
 */
public class ButtonBinding extends ViewBinding {

    public ButtonBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** Whether the section is shown (the trip list's empty and loading views); null hides it. */
    public final app.ui.model.ViewFlag state = new app.ui.model.ViewFlag(this::setVisible);

    /** Checks or unchecks a switch (a compound button); null unchecks it. */
    public void setValue(Boolean checked) {
        ((android.widget.CompoundButton) view()).setChecked(Boolean.TRUE.equals(checked));
    }

    /** Sets the label; a section that is no text view has none. */
    public void setValue(CharSequence label) {
        ((TextView) view()).setText(label);
    }
}
