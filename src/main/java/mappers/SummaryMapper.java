package mappers;

import domain.AppState;

/** A one-line summary of a list screen: its title and how many rows it has, e.g. "Orders (3)". */
public final class SummaryMapper {
    public String map(AppState state) {
        String title = state.title == null ? "" : state.title;
        return title + " (" + state.items.size() + ")";
    }
}
