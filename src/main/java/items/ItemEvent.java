package items;

/** Something that happened to one item of a list: the item and its position. */
public class ItemEvent {
    public final int position;
    public final Object item;

    public ItemEvent(int position, Object item) {
        this.position = position;
        this.item = item;
    }
}
