package binding;

import android.widget.TextView;

import java.util.function.Function;

/** A status badge of the view state: its label; a null badge hides it. */
public class BadgeBinding extends ViewBinding {

    public BadgeBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    public void setValue(badges.StatusBadge badge) {
        setVisible(badge != null);
        if (badge != null) {
            ((TextView) view()).setText(badge.label);
        }
    }
}
