package app.ui.view;

import android.view.View;
import android.widget.TextView;

import app.ui.model.Component;
import app.ui.model.ViewFlag;

import app.ui.model.ScreenModel;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * A text input of a screen model: its text, the error shown under it, a focus request, and the
 * editor actions (the keyboard's action ids, an Integer each) the user triggers in it.
 */
public class InputView extends Component {

    public final ViewFlag focusRequest = new ViewFlag(this::applyFocus);
    public final PublishSubject<Integer> editorActions = PublishSubject.create();

    public InputView(ScreenModel owner, Function selector) {
        super(owner, selector);
    }

    @Override
    protected void prepare(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setOnEditorActionListener((field, actionId, keyEvent) -> {
                editorActions.onNext(actionId);
                return false;
            });
        }
    }

    public void setText(String text) {
        setValue(text);
    }

    /** Shows the error under the field; null removes it. */
    public void setError(String error) {
        View view = view();
        if (view instanceof TextView) {
            ((TextView) view).setError(error);
        }
    }

    private void applyFocus(Boolean focus) {
        if (focus) {
            view().requestFocus();
        }
    }
}
