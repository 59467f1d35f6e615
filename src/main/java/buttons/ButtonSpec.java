package buttons;

import app.ui2.ButtonStyle;

/** The label and style of a dialog's button. */
public final class ButtonSpec {
    public final String text;
    public final ButtonStyle style;

    public ButtonSpec(String text, ButtonStyle style) {
        this.text = text;
        this.style = style;
    }
}
