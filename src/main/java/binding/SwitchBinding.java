package binding;

import android.widget.CompoundButton;

import java.util.function.Function;

/**
 * An on/off switch of the view state.
 */
public class SwitchBinding extends ViewBinding {

    public SwitchBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    public void setValue(boolean checked) {
        ((CompoundButton) view()).setChecked(checked);
    }

    /**
     * Shows the app mode: a switch is on in demo mode and off in production; any other text view
     * names the mode.
     */
    public void setValue(app.account.ui.AppMode mode) {
        boolean demo = mode == app.account.ui.AppMode.DEMO_MODE_ENABLED;
        android.view.View view = view();
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(demo);
        } else {
            ((android.widget.TextView) view).setText(demo ? com.lanviren.taxi.driver.R.string.text_demo_mode_label : com.lanviren.taxi.driver.R.string.text_prod_mode_label);
        }
    }
}
