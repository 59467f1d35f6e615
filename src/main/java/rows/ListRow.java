package rows;

/** One row of a screen's list: the item it stands for, and its title and subtitle (null: none). */
public final class ListRow {
    public final Object item;
    public final String title;
    public final String subtitle;

    public ListRow(Object item, String title, String subtitle) {
        this.item = item;
        this.title = title;
        this.subtitle = subtitle;
    }

    /** The item a picked row (or an item itself) stands for. */
    public static Object itemOf(Object row) {
        return row instanceof ListRow ? ((ListRow) row).item : row;
    }

    @Override
    public String toString() {
        return subtitle == null ? title : title + "\n" + subtitle;
    }
}
