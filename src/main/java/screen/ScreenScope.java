package screen;

/** The scope controllers built for a screen live in. */
public class ScreenScope {
}
