package app.screen.toolbar;

import android.widget.ImageView;

import app.common.Icon;

import binding.PresenterBase;
import binding.ViewBinding;

import java.util.function.Function;

/** The navigation button of a screen's toolbar: its icon (back arrow or cross) and description. */
public class NavigationButton extends ViewBinding {

    public NavigationButton(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    public void setValue(Icon icon) {
        ((ImageView) view()).setImageDrawable(icon == null ? null : icon.drawable);
    }

    public void setContentDescription(String description) {
        view().setContentDescription(description);
    }
}
