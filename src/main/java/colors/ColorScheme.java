package colors;

/**
 * The colours a screen is drawn in: the accent colour and the colours of buttons.
 */
public final class ColorScheme {
    private final int accent;
    public final ButtonColors button;

    public ColorScheme(int accent, ButtonColors button) {
        this.accent = accent;
        this.button = button;
    }

    public int accentColor() {
        return accent;
    }

    /** The colours of a button. */
    public static final class ButtonColors {
        public final int background;

        public ButtonColors(int background) {
            this.background = background;
        }
    }
}
