package dialogs;

import android.graphics.drawable.Drawable;

import java.util.function.Supplier;

/** Builds an info dialog: icon, title, message, one action and a footnote (the dismiss label). */
public final class InfoDialog {
    public final Supplier action;
    public final String actionText;
    public Drawable icon;
    public String title;
    public String message;
    public String footnote;

    public InfoDialog(Supplier action, String actionText) {
        this.action = action;
        this.actionText = actionText;
    }

    /** The dialog to show; the builder's fields as they are now. */
    public InfoDialog build() {
        InfoDialog dialog = new InfoDialog(action, actionText);
        dialog.icon = icon;
        dialog.title = title;
        dialog.message = message;
        dialog.footnote = footnote;
        return dialog;
    }
}
