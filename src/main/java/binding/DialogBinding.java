package binding;

/** The dialogs of a screen's view state (DialogHost) under the name the credit screen gives them. */
public class DialogBinding extends DialogHost {
    public DialogBinding(PresenterBase owner) {
        super(owner);
    }
}
