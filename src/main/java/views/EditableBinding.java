package views;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import binding.PresenterBase;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;
import java.util.function.Function;

/**
 * An editable text field of the view state. Each change of its text (by the user or by setText)
 * goes to textChanges, as an Optional of the text (empty for an empty field).
 */
public class EditableBinding extends BaseTextBinding {

    public final PublishSubject<Object> textChanges = PublishSubject.create();

    public EditableBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    @Override
    protected void prepare(View view) {
        ((TextView) view).addTextChangedListener((binding.AfterTextChange) text -> textChanged(text.toString()));
    }

    /** Called with the field's new text. */
    protected void textChanged(String text) {
        textChanges.onNext(text.isEmpty() ? Optional.empty() : Optional.of(text));
    }

    public void setText(String text) {
        setValue(text);
    }

    public void setHint(String hint) {
        ((TextView) view()).setHint(hint);
    }

    /** Shows the error on the field; null clears it. */
    public void setError(String error) {
        ((TextView) view()).setError(error);
    }

    public void requestFocus() {
        view().requestFocus();
    }

    /** The android input type (1 text, 2 number, 3 phone ...). */
    public void setInputType(Integer inputType) {
        ((TextView) view()).setInputType(inputType);
    }
}
