package binding;

import android.widget.TextView;

import java.util.function.Function;

/**
 * A text of the view state.
 */
public class TextBinding extends views.BaseTextBinding {

    public TextBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** Shows the text; null clears it. */
    public void setValue(CharSequence text) {
        ((TextView) view()).setText(text);
    }

    /** Shows the wrapped text (an avatar's initials or address); null clears it. */
    public void setValue(app.text.NonBlankText text) {
        setValue(text == null ? null : text.value);
    }

    public void setText(CharSequence text) {
        setValue(text);
    }

    /**
     * The clicks of a clickable widget (this binding each time), once the widget is prepared; hides
     * ViewBinding's clicks, as ActionButtonBinding's does. A click listener set later (bindClick)
     * takes over the widget's clicks.
     */
    public final io.reactivex.rxjava3.subjects.PublishSubject<Object> clicks = io.reactivex.rxjava3.subjects.PublishSubject.create();

    @Override
    protected void prepare(android.view.View view) {
        super.prepare(view);
        // Only a clickable widget (a button) reports clicks; a label stays as it is.
        if (view.isClickable()) {
            view.setOnClickListener(clicked -> clicks.onNext(this));
        }
    }
}
