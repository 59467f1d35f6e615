package viewstate;

/** Something shown (a list's adapter) that redraws itself from its current settings and data. */
public interface Refreshable {
    void refresh();
}
