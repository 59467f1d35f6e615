package domain;

/** A row of a list as shown: its kind, its place and its title. */
public final class DisplayItem {
    public final int type;
    public final int position;
    public final String title;

    public DisplayItem(int type, int position, String title) {
        this.type = type;
        this.position = position;
        this.title = title;
    }
}
