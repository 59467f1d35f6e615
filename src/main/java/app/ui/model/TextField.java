package app.ui.model;

import app.ui.view.InputView;



import java.util.function.Function;

/** A text field of a screen model. */
public class TextField extends InputView {

    public TextField(ScreenModel owner, Function selector) {
        super(owner, selector);
    }
}
