package app.ui2;

/**
 * Name and ButtonStyle pair, set once; neither is null-checked.
 */
public class TransitionConfig {
    public final String name;
    public final ButtonStyle style;

    public TransitionConfig(String name, ButtonStyle style) {
        this.name = name;
        this.style = style;
    }
}
