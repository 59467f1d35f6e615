package layouts;

import android.graphics.drawable.Drawable;

/**
 * One step of a guide screen (ConfigurableScreen variant 0): its icon, title and text. It is a list
 * row's state (the guide's renderer, DispatchListener 24, draws rows as ItemState): the title, and
 * the text as the primary value.
 */
public final class GuideStep extends state.ItemState {
    public final Drawable icon;
    public final String text;

    public GuideStep(Drawable icon, String title, String text) {
        super(title, text, null);
        this.icon = icon;
        this.text = text;
    }
}
