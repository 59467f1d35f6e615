package buttons;

import app.ui2.ButtonStyle;
import app.ui2.TransitionConfig;

/** The label and style of a dialog's button (a TransitionConfig, under the name ScreenFeature gives it). */
public final class ButtonSpec extends TransitionConfig {
    public ButtonSpec(String text, ButtonStyle style) {
        super(text, style);
    }
}
