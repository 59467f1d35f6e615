package support;

/** Hash-code chaining for value classes. */
public final class Support {
    private Support() {
    }

    /** Adds the value's hash to the running hash and multiplies by the factor. */
    public static int mix(float value, int hash, int factor) {
        return (Float.hashCode(value) + hash) * factor;
    }

    /**
     * Shows an info dialog in the host: the title (or none), the message and the transition's
     * button, whose tap sends the transition's event.
     */
    public static void dispatch(String title, String message, transitions.ScreenTransition transition, binding.DialogHost host) {
        dialogactions.DialogAction action = new dialogactions.DialogAction(transition.action, transition.config);
        alerts.Alerts.show(title, message, action, host);
    }
}
