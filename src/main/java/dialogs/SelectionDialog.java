package dialogs;

import android.graphics.drawable.Drawable;

import dialogactions.DialogAction;

import java.util.Collections;
import java.util.List;

/**
 * A dialog with an icon, a title, a message and its actions as buttons (at least one); cancelAction
 * is what closing it without a choice sends, or null.
 */
public final class SelectionDialog {
    public final Drawable icon;
    public final String title;
    public final String message;
    public final Object extra;
    public final List<DialogAction> actions;
    public final DialogAction cancelAction;

    public SelectionDialog(Object icon, String title, String message, Object extra, List actions, DialogAction cancelAction) {
        // The icon comes as a drawable, or by name and drawable (app.common.Icon, the wallet's dialogs).
        this.icon = icon instanceof app.common.Icon ? ((app.common.Icon) icon).drawable : (Drawable) icon;
        this.title = title;
        this.message = message;
        this.extra = extra;
        this.actions = Collections.unmodifiableList(actions);
        this.cancelAction = cancelAction;
    }
}
