package overlay;

/**
 * Where the floating bubble is: not on screen, shown as the round bubble, or opened into its panel.
 */
public enum BubbleState {
    HIDDEN,
    SHOWN_AND_COLLAPSED,
    SHOWN_AND_EXPANDED
}
