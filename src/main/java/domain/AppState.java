package domain;

import java.util.Collections;
import java.util.List;

/**
 * What a list screen shows at one moment: its title, the rows, and a note under them. The mappers in
 * package mappers turn it into the header, content, footer and summaries.
 */
public final class AppState {
    public final String title;
    public final List<Object> items;
    public final String note;

    public AppState(String title, List<Object> items, String note) {
        this.title = title;
        this.items = items == null ? Collections.emptyList() : items;
        this.note = note;
    }
}
