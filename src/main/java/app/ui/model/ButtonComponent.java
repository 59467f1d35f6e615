package app.ui.model;



import java.util.function.Function;

/** A button of a screen model; its value is its label. */
public class ButtonComponent extends Component {

    public ButtonComponent(ScreenModel owner, Function selector) {
        super(owner, selector);
    }
}
