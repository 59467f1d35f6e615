package selectors;

/**
 * A list the driver picks one item of: each pick goes to {@link #selections}, and {@link #selected}
 * keeps the item picked last.
 */
public class ItemSelector {
    public final Selections<Object> selections = new Selections<>();
    public final Selected<Object> selected = new Selected<>();
}
