package app.ui.model;

import app.ui.view.DialogView;



import java.util.function.Function;

/** The dialogs of a screen model. */
public class DialogHost extends DialogView {

    public DialogHost(ScreenModel owner, Function selector) {
        super(owner, selector);
    }
}
