package app.ui.state;

/** Receives the shown and enabled state of an item. */
public interface VisibilityListener {
    void setVisible(boolean visible);

    void setEnabled(boolean enabled);
}
