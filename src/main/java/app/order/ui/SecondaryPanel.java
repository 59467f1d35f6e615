package app.order.ui;

import app.ui2.ButtonStyle;

/** The panel shown over the order details while an action runs: its button's label and style. */
public final class SecondaryPanel {
    public final String label;
    public final ButtonStyle style;

    public SecondaryPanel(String label, ButtonStyle style) {
        this.label = label;
        this.style = style;
    }
}
