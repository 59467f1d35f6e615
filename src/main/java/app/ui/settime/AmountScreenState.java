package app.ui.settime;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import binding.ActionButtonBinding;
import binding.NamedView;
import binding.PresenterBase;
import binding.PresenterHost;
import binding.TextBinding;
import binding.ViewBinding;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

/**
 * The view state of the set time screen (SetTimePresenter): back arrow, title, the minutes input
 * and the set time button.
 */
public class AmountScreenState extends PresenterBase {
    public final ViewBinding arrow = new ViewBinding(this, host -> NamedView.find(host, "back_button"));
    public final TextBinding title = new TextBinding(this, host -> NamedView.find(host, "title"));
    public final MinutesInput minutesInput = new MinutesInput(this, host -> NamedView.find(host, "minutes_input"));
    public ActionButtonBinding setTimeButton = new ActionButtonBinding(this, host -> NamedView.find(host, "set_time_button"));

    public AmountScreenState(PresenterHost host) {
        super(host);
    }

    /**
     * A text input whose content must match the validator's pattern: an edit that would leave text
     * not matching it is refused. A null pattern lets any text through.
     */
    public static class MinutesInput extends ViewBinding {
        public final AtomicReference<String> validator = new AtomicReference<>();

        public MinutesInput(PresenterBase owner, Function selector) {
            super(owner, selector);
        }

        @Override
        protected void prepare(View view) {
            ((TextView) view).setFilters(new InputFilter[] {(source, start, end, dest, dstart, dend) -> {
                String pattern = validator.get();
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                return pattern == null || result.matches(pattern) ? null : "";
            }});
        }

        /** Shows the text as the input's hint. */
        public void bindText(String hint) {
            ((TextView) view()).setHint(hint);
        }
    }
}
