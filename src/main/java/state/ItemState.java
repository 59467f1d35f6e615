package state;

/** A list row's state: its title and the primary and secondary values shown. */
public class ItemState {
    public final String title;
    public final Object primary;
    public final Object secondary;

    public ItemState(String title, Object primary, Object secondary) {
        this.title = title;
        this.primary = primary;
        this.secondary = secondary;
    }
}
