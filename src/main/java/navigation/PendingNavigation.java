/*
 * Immutable record of the arguments navigateTo received while no screen was active: target class,
 * controller id, and transition.
 */
package navigation;

import app.ui2.TransitionType;

public final class PendingNavigation {

    public final Class target;
    public final int controllerId;
    public final TransitionType transition;

    public PendingNavigation(Class target, int controllerId, TransitionType transition) {
        this.target = target;
        this.controllerId = controllerId;
        this.transition = transition;
    }
}
