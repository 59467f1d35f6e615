package screen;

import java.util.List;

/**
 * A dialog a screen asks its host to show (app.orders2.LocationAwareScreen): the tag its result
 * comes back under (onDialogResult), its style, title and message, its buttons
 * (app.ui2.TransitionConfig, in order), an optional icon and an optional content that draws and
 * handles the dialog itself (then title, message and buttons may be null).
 */
public final class DialogRequest {
    public final String tag;
    public final int style;
    public final CharSequence title;
    public final CharSequence message;
    public final List buttons;
    public final Object icon;
    public final Object content;

    public DialogRequest(String tag, int style, CharSequence title, CharSequence message, List buttons, Object icon, Object content) {
        if (tag == null) {
            throw new IllegalArgumentException("A dialog needs a tag");
        }
        this.tag = tag;
        this.style = style;
        this.title = title;
        this.message = message;
        this.buttons = buttons;
        this.icon = icon;
        this.content = content;
    }

    @Override
    public String toString() {
        return "DialogRequest(" + tag + ", " + title + ")";
    }
}
