package views;

import binding.DialogHost;
import binding.PresenterBase;

/** The dialog host of one screen's view state (the name the screens' states give it). */
public class DialogChannel extends DialogHost {

    public DialogChannel(PresenterBase owner) {
        super(owner);
    }
}
