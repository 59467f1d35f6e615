package views;

/**
 * The taximeter's part of the on-the-way view: the panel with its action, the action button, the
 * distance (fare) label, the price label and the timer label (bindings of the view).
 */
public final class CropController {
    /** A widgets.PanelBinding. */
    public final Object panel;
    /** A binding.TextBinding2. */
    public final Object actionButton;
    /** A binding.TextBinding2. */
    public final Object fareLabel;
    /** A binding.IconBinding. */
    public final Object priceLabel;
    /** A binding.TextBinding2, or null when the view shows no timer. */
    public final Object timerLabel;

    public CropController(Object panel, Object actionButton, Object fareLabel, Object priceLabel, Object timerLabel) {
        this.panel = panel;
        this.actionButton = actionButton;
        this.fareLabel = fareLabel;
        this.priceLabel = priceLabel;
        this.timerLabel = timerLabel;
    }
}
