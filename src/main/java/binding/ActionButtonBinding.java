package binding;

import android.view.View;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * A button of the view state whose clicks are also a hot stream: each click of the widget (once
 * the binding has picked it) goes to clicks as this binding.
 */
public class ActionButtonBinding extends ButtonBinding {

    /** The clicks of the button, as this binding. */
    public final PublishSubject<Object> clicks = PublishSubject.create();
    /** The presses of the button (a back button's), the same stream as clicks. */
    public final PublishSubject<Object> presses = clicks;

    public ActionButtonBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    @Override
    protected void prepare(View view) {
        view.setOnClickListener(clicked -> clicks.onNext(this));
    }

    public void setValue(String label) {
        super.setValue(label);
    }
}
