package items;

/** The item the user picked on a screen and its position in the list. */
public class SelectedItem {

    public final Object item;
    public final int position;

    public SelectedItem(Object item, int position) {
        this.item = item;
        this.position = position;
    }
}
