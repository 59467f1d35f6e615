package scrolling;

/** A position to scroll a list to: the section (0 for a plain list) and the item's index. */
public final class ScrollPosition {
    public final int section;
    public final int index;

    public ScrollPosition(int section, int index) {
        this.section = section;
        this.index = index;
    }
}
