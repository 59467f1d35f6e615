package app.ui.common;

import android.view.View;

import binding.PresenterBase;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import views.EditableBinding;

/** A text field of a wallet form: its text, error, and the changes of its focus (focus, a Boolean). */
public class InputField extends EditableBinding {

    public final PublishSubject<Boolean> focus = PublishSubject.create();

    public InputField(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    @Override
    protected void prepare(View view) {
        super.prepare(view);
        view.setOnFocusChangeListener((v, hasFocus) -> focus.onNext(hasFocus));
    }
}
