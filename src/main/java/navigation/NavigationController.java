package navigation;

import app.ui2.TransitionConfig;
import subjects.EventRelay;

/**
 * Moves between the screens of a flow: a clicked button starts the transition its config names,
 * which the host observes on transitions and plays; the last started one is kept.
 */
public class NavigationController {
    public final EventRelay<TransitionConfig> transitions = new EventRelay<>();
    public TransitionConfig lastTransition;

    public void startTransition(TransitionConfig config) {
        lastTransition = config;
        transitions.emit(config);
    }
}
