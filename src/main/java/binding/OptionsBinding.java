package binding;

import java.util.function.Function;

/**
 * The options field of the view state, enabled while the form is editable.
 */
public class OptionsBinding extends ViewBinding {

    public OptionsBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** The options shown now (the vehicle's features), or null. */
    public java.util.List options;
    /** Each change of the options (a List) the driver makes in the widget. */
    public final io.reactivex.rxjava3.subjects.PublishSubject<java.util.List> changes = io.reactivex.rxjava3.subjects.PublishSubject.create();

    /** Shows the options, as their texts joined with commas when the widget is a text view. */
    public void setOptions(java.util.List options) {
        this.options = options;
        android.view.View view = view();
        if (view instanceof android.widget.TextView) {
            StringBuilder text = new StringBuilder();
            if (options != null) {
                for (Object option : options) {
                    if (text.length() > 0) {
                        text.append(", ");
                    }
                    text.append(option);
                }
            }
            ((android.widget.TextView) view).setText(text);
        }
    }

    /** The driver changed the options: they are shown and sent on changes. */
    public void onChanged(java.util.List options) {
        setOptions(options);
        changes.onNext(options == null ? java.util.Collections.emptyList() : options);
    }
}
