package mappers;

import domain.AppState;

/** The compact summary of a list screen, as a badge shows it: the number of rows. */
public final class CompactSummaryMapper {
    public Integer map(AppState state) {
        return state.items.size();
    }
}
