package app.ui.model;



import java.util.function.Function;

/** A text label of a screen model. */
public class LabelComponent extends Component {

    public LabelComponent(ScreenModel owner, Function selector) {
        super(owner, selector);
    }
}
