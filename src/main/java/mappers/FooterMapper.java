package mappers;

import domain.AppState;

import java.util.Optional;

/** The footer of a list screen: the note under the rows, if there is one. */
public final class FooterMapper {
    public Optional<String> map(AppState state) {
        return Optional.ofNullable(state.note).filter(note -> !note.isEmpty());
    }
}
