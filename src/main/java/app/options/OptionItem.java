package app.options;

/**
 * An option row: title, subtitle and whether it is the chosen one. Two rows are the same option
 * when their ids are equal.
 */
public final class OptionItem {
    public final int id;
    public final String title;
    public final String subtitle;
    public final boolean selected;

    public OptionItem(int id, String title, String subtitle, boolean selected) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
    }
}
