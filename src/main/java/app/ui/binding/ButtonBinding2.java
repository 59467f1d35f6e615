package app.ui.binding;

import binding.PresenterBase;
import binding.SwitchBinding;

import java.util.function.Function;

/** A list of sections (a header and its rows) whose rows can be picked and which loads more at its end. */
public class ButtonBinding2 extends SwitchBinding {

    public ButtonBinding2(PresenterBase owner, Function selector) {
        super(owner, selector);
    }
}
