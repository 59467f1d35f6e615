package listing;

/**
 * Where a row is: its section and its index inside the section.
 */
public final class ItemPosition {
    public final int section;
    public final int index;

    public ItemPosition(int section, int index) {
        this.section = section;
        this.index = index;
    }
}
