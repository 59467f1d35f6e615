package widgets;

import binding.PresenterBase;

/**
 * The dialog host of a screen's view state under the name the order details and vehicle screens
 * give it (binding.DialogHost shows the dialogs and sends the chosen actions' events).
 */
public class DialogHost extends binding.DialogHost implements bindings.DialogBinding {

    public DialogHost(PresenterBase owner) {
        super(owner);
    }
}
