package theme;

/**
 * The app's colours for its Compose content, each a packed Compose colour (ARGB in the upper 32
 * bits, as androidx.compose.ui.graphics.Color stores an sRGB colour).
 */
public final class AppColors {
    /** Grey 600 (#757575): secondary text, such as a message under a title. */
    public static final long secondaryText = 0xFF757575L << 32;

    private AppColors() {
    }
}
