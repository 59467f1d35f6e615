package app.ui.binding;

import android.widget.TextView;

import binding.PresenterBase;
import binding.ValueSink;
import binding.ViewBinding;

import java.util.function.Function;

/**
 * A button that starts a request and shows its total: amount.d(text) puts the formatted total on
 * the button, loading.d(flag) marks it busy while the request runs.
 */
public class LoadAction extends ViewBinding {

    public final ValueSink<String> amount = new ValueSink<>(this::showAmount);

    public LoadAction(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    private void showAmount(String total) {
        Object widget = view();
        if (widget instanceof TextView) {
            ((TextView) widget).setText(total);
        }
    }
}
