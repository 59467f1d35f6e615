package app.ui.model;



import java.util.function.Function;

/** An image of a screen model (the avatar); its value is an avatar, a uri or a drawable. */
public class ImageComponent extends Component {

    public ImageComponent(ScreenModel owner, Function selector) {
        super(owner, selector);
    }
}
