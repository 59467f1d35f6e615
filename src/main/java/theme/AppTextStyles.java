package theme;

/** The app's text styles for its Compose content: a title (primary) and the text under it (secondary). */
public final class AppTextStyles {
    public static final Style primary = new Style(20f, true);
    public static final Style secondary = new Style(14f, false);

    private AppTextStyles() {
    }

    /** A text style: its size in sp and whether it is bold. */
    public static final class Style {
        public final float fontSizeSp;
        public final boolean bold;

        public Style(float fontSizeSp, boolean bold) {
            this.fontSizeSp = fontSizeSp;
            this.bold = bold;
        }
    }
}
