package app.ui2;

/**
 * Name and ButtonStyle pair, set once; neither is null-checked.
 */
public class TransitionConfig {
    public final String name;
    public final ButtonStyle style;

    /** The primary style with no name of its own (a dialog button's label gives it). */
    public static final TransitionConfig PRIMARY = new TransitionConfig(null, ButtonStyle.PRIMARY);

    public TransitionConfig(String name, ButtonStyle style) {
        this.name = name;
        this.style = style;
    }
}
