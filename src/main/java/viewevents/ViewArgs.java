package viewevents;

/** What a screen's view is built with: the arguments its host passed (may be null). */
public final class ViewArgs {
    public final Object arguments;

    public ViewArgs(Object arguments) {
        this.arguments = arguments;
    }
}
