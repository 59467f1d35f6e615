package app.ui.callbacks;

/** Told when a heat map layer is removed from the map. */
public interface LayerCallback {
    void accept(HeatmapLayer layer);
}
