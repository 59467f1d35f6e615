package mappers;

import domain.AppState;

/** The header of a list screen: its title, empty when the state has none. */
public final class HeaderMapper {
    public String map(AppState state) {
        return state.title == null ? "" : state.title;
    }
}
