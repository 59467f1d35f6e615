package app.views;

/** Shows a short message to the driver; long keeps it up longer. */
public interface MessageView {
    void show(String text, boolean longDuration);
}
