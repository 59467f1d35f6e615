package binding;

/**
 * A screen's view state: the bindings of one screen, each built with this state and a selector
 * that picks its widget from the host's view. Subclasses declare the bindings as fields; the
 * feature that builds the state assigns them.
 */
public abstract class PresenterBase {

    public final PresenterHost host;

    protected PresenterBase(PresenterHost host) {
        this.host = host;
    }

    /** The last result handed to this state (the auth state of an account screen), or null. */
    public Object result;

    /** Takes a result for the screen; subclasses apply it to their bindings. */
    public void onResult(Object result) {
        this.result = result;
    }

    /** A text field whose widget the selector picks. */
    /** A phone-number text state bound to the view the selector picks. */
    public PhoneNumberState bindState(java.util.function.Function selector) {
        return new PhoneNumberState(this, selector);
    }

    public SearchFieldBinding textField(java.util.function.Function selector) {
        return new SearchFieldBinding(this, selector);
    }

    /** A switch whose widget the selector picks; its value is the checked state. */
    public ButtonBinding toggle(java.util.function.Function selector) {
        return new ButtonBinding(this, selector);
    }

    /** A clickable source row whose widget the selector picks. */
    public SourceBinding createClickable(java.util.function.Function selector) {
        return new SourceBinding(this, selector);
    }
}
