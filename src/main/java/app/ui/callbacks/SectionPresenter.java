package app.ui.callbacks;

import relays.StateRelay;

/** A list of sections of which one is selected; selected emits the selected position (-1 before any). */
public class SectionPresenter {
    public final StateRelay<Integer> selected = StateRelay.withDefault(-1);

    /** Selects the section at the position. */
    public void select(int position) {
        selected.emit(position);
    }
}
