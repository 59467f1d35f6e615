package core;

import java.util.ArrayList;
import java.util.List;

/** The driver's documents as the documents screen shows them: each one's title, in order. */
public final class DocumentsState {
    public final List<String> titles;

    public DocumentsState(List<String> titles) {
        this.titles = titles == null ? new ArrayList<>() : new ArrayList<>(titles);
    }
}
