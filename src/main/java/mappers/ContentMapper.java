package mappers;

import domain.AppState;

import java.util.ArrayList;
import java.util.List;

/** The rows of a list screen, as a copy the adapter may keep. */
public final class ContentMapper {
    public List<Object> map(AppState state) {
        return new ArrayList<>(state.items);
    }
}
