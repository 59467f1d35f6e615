package widgets;

/** A toolbar's action button state: what its primary and secondary clicks run, and the view showing it (a hosts.Refreshable) once attached. */
public final class ActionButton {
    public Object primaryAction;
    public Object secondaryAction;
    public Object host;
}
