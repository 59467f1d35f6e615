package app.ui.model;



import java.util.function.Function;

/** An icon of a screen model (a country flag); its value is a drawable. */
public class IconComponent extends Component {

    public IconComponent(ScreenModel owner, Function selector) {
        super(owner, selector);
    }
}
