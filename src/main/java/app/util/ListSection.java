package app.util;

import java.util.Collections;
import java.util.List;

/** A section of a list: its header row and its rows. */
public final class ListSection {

    public final Object header;
    public final List rows;

    public ListSection(Object header, List rows) {
        this.header = header;
        this.rows = Collections.unmodifiableList(rows);
    }
}
