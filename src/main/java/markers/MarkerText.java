package markers;

/** The text a map marker draws beside its icon. */
public final class MarkerText {
    public String text;
}
