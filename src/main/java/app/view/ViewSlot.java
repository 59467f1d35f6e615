package app.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

/**
 * One bound part of a built view (a title, a button, the navigation icon): keeps the value, the
 * visibility and the click listener a presenter sets and applies them to its widget when it has one.
 * On a Toolbar a text is the title, a drawable the navigation icon and the listener the navigation click.
 */
public final class ViewSlot {
    public final View view;
    public Object value;
    public boolean visible = true;
    public Runnable listener;

    public ViewSlot(View view) {
        this.view = view;
    }

    public void setValue(Object value) {
        this.value = value;
        if (view instanceof Toolbar) {
            if (value instanceof Drawable) {
                ((Toolbar) view).setNavigationIcon((Drawable) value);
            } else if (value instanceof CharSequence) {
                ((Toolbar) view).setTitle((CharSequence) value);
            }
        } else if (view instanceof TextView && (value == null || value instanceof CharSequence)) {
            ((TextView) view).setText((CharSequence) value);
        } else if (view instanceof ImageView && (value == null || value instanceof Drawable)) {
            ((ImageView) view).setImageDrawable((Drawable) value);
        } else if (view != null && value instanceof CharSequence) {
            view.setContentDescription((CharSequence) value);
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setListener(Runnable listener) {
        this.listener = listener;
        if (view instanceof Toolbar) {
            ((Toolbar) view).setNavigationOnClickListener(listener == null ? null : v -> listener.run());
        } else if (view != null) {
            view.setOnClickListener(listener == null ? null : v -> listener.run());
        }
    }
}
