package views;

import android.widget.TextView;

import binding.PresenterBase;
import binding.ValueSink;

import java.util.function.Function;

/**
 * An amount field: formattedAmount is the formatted zero amount in the field's currency, shown as
 * the placeholder of the empty field.
 */
public class BaseAmountBinding extends EditableBinding {

    public final ValueSink<String> formattedAmount = new ValueSink<>(placeholder -> ((TextView) view()).setHint(placeholder));

    public BaseAmountBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }
}
