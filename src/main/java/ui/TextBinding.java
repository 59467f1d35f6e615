/*
 * Sets a label's text and colours its TextView by style: red for ERROR, a fixed opaque ARGB colour
 * for WARNING, otherwise black.
 */
package ui;

import android.graphics.Color;
import android.widget.TextView;

import app.presentation.TextStyle;
import views.LabelView;

/** Shows a text in a label with the colour of its style. */
public final class TextBinding {
    private TextBinding() {
    }

    public static void bind(TextStyle style, String text, LabelView label) {
        label.setText(text);
        ((TextView) label.view).setTextColor(colorOf(style));
    }

    /**
     * Null or any other style falls through to black.
     */
    public static int colorOf(TextStyle style) {
        if (style == TextStyle.ERROR) {
            return Color.RED;
        }
        if (style == TextStyle.WARNING) {
            return 0xFFFF8F00;
        }
        return Color.BLACK;
    }
}
