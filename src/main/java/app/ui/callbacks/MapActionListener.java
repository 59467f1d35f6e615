package app.ui.callbacks;

/** Takes the driver's actions on the map. */
public interface MapActionListener {
    void dispatchAction(MapAction action);
}
