package screens;

import android.graphics.drawable.Drawable;

/**
 * One view of a screen's binding as the screen sets it: text, icon, enabled state and what a click
 * or a picked item runs. The activity showing the screen renders these.
 */
public final class ViewField {
    public String text;
    public Drawable icon;
    public boolean enabled = true;
    /** Runs on a click: a Runnable, or a Function giving the event to send. */
    public Object onClick;
    /** Gets each picked item of a list view. */
    public Object itemCallback;

    public void setText(String text) {
        this.text = text;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setDrawable(Drawable icon) {
        this.icon = icon;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOnClick(Object onClick) {
        this.onClick = onClick;
    }

    public void setItemCallback(Object itemCallback) {
        this.itemCallback = itemCallback;
    }
}
