package sources;

import holder.StateHolder;
import holder.UpdatesHolder;

/**
 * What a top-up screen's sections are built from: the offered methods (updatesHolder, a
 * holder.UpdatesHolder) and the chosen one (stateHolder, a holder.StateHolder).
 */
public final class StateSources {
    public final Object updatesHolder;
    public final Object stateHolder;

    public StateSources() {
        this(new UpdatesHolder(), new StateHolder());
    }

    public StateSources(UpdatesHolder updatesHolder, StateHolder stateHolder) {
        this.updatesHolder = updatesHolder;
        this.stateHolder = stateHolder;
    }
}
