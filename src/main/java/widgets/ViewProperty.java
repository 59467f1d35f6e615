package widgets;

import view.ScreenView;

/**
 * One part of a screen's view (a title, a button, an input): its value (a text, or an icon from
 * icons.IconSet), whether it is shown and enabled, its input type and what a click on it does. Each
 * is shown on the widget of the same name in the activity of the view (R.id.input for "input"),
 * where the activity's layout has one.
 */
public final class ViewProperty {
    public final ScreenView owner;
    public final String name;
    public Object value;
    public boolean visible = true;
    public boolean enabled = true;
    /** android.text.InputType flags of an input (257: text, no suggestions). */
    public int inputType;
    public OnClick clickListener;

    /** The widget of the same name in the view's activity, or null where its layout has none. */
    public final android.view.View widget;

    public ViewProperty(ScreenView owner, String name) {
        this(owner, name, owner.host == null ? null : owner.host.activity);
    }

    /** The part of that name in the activity, for a view that is no ScreenView (app.orders.ui.OrdersScreen). */
    public ViewProperty(android.app.Activity activity, String name) {
        this(null, name, activity);
    }

    private ViewProperty(ScreenView owner, String name, android.app.Activity activity) {
        this.owner = owner;
        this.name = name;
        int id = activity == null ? 0 : activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        this.widget = id == 0 ? null : activity.findViewById(id);
    }

    public void setValue(Object value) {
        this.value = value;
        if (widget instanceof android.widget.ImageView && (value == null || value instanceof android.graphics.drawable.Drawable)) {
            ((android.widget.ImageView) widget).setImageDrawable((android.graphics.drawable.Drawable) value);
        } else if (widget instanceof android.widget.CompoundButton && value instanceof Boolean) {
            ((android.widget.CompoundButton) widget).setChecked((Boolean) value);
        } else if (widget instanceof android.widget.TextView) {
            ((android.widget.TextView) widget).setText(value == null ? null : String.valueOf(value));
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (widget != null) {
            widget.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (widget != null) {
            widget.setEnabled(enabled);
        }
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        if (widget instanceof android.widget.TextView) {
            ((android.widget.TextView) widget).setInputType(inputType);
        }
    }

    public void setOnClickListener(OnClick listener) {
        this.clickListener = listener;
        if (widget != null) {
            widget.setOnClickListener(v -> click());
        }
    }

    /** A click on the view: runs the listener when the property is shown and enabled. */
    public void click() {
        if (visible && enabled && clickListener != null) {
            clickListener.onClick(this);
        }
    }

    /** What a click on a property does (listeners.ClickListener, callbacks.ViewCallback). */
    public interface OnClick {
        void onClick(ViewProperty source);
    }
}
