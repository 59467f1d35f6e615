package binding;

import android.widget.TextView;

import severity.Severity;

import java.util.function.Function;

/**
 * An icon with a text (a balance, a status) of the view state.
 */
public class IconBinding extends ViewBinding implements widget.LabelWidget {

    public IconBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** Shows the text; null clears it. */
    public void setText(CharSequence text) {
        ((TextView) view()).setText(text);
    }

    /** How the text is marked: ERROR shows it in the error colour (red), NORMAL as the view set it. */
    public Severity severity = Severity.NORMAL;
    private android.content.res.ColorStateList normalColors;

    public void setSeverity(Severity level) {
        this.severity = level;
        TextView text = (TextView) view();
        if (normalColors == null) {
            normalColors = text.getTextColors();
        }
        if (level == Severity.ERROR) {
            text.setTextColor(android.graphics.Color.RED);
        } else {
            text.setTextColor(normalColors);
        }
    }
}
