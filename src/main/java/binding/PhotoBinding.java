package binding;

import java.util.function.Function;

/**
 * The photo editor of the view state, enabled while the form is editable.
 */
public class PhotoBinding extends ViewBinding {

    public PhotoBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** Shows the image in the widget (an ImageView); null clears it. */
    public void setImage(actions.ActionListener image) {
        android.widget.ImageView view = (android.widget.ImageView) view();
        if (image == null) {
            view.setImageDrawable(null);
        } else {
            image.showIn(view);
        }
    }
}
