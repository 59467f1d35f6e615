package widgets;

import view.ScreenView;

/**
 * One part of a screen's view (a title, a button, an input): its value (a text, or an icon from
 * icons.IconSet), whether it is shown and enabled, its input type and what a click on it does.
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

    public ViewProperty(ScreenView owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setOnClickListener(OnClick listener) {
        this.clickListener = listener;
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
