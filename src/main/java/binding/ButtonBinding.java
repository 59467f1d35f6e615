package binding;

import android.widget.TextView;

import java.util.function.Function;

/**
 * A button (or any clickable section) of the view state; its value is its label.
 */
public class ButtonBinding extends ViewBinding {

    public ButtonBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** Whether the section is shown (the trip list's empty and loading views); null hides it. */
    public final app.ui.model.ViewFlag state = new app.ui.model.ViewFlag(this::setVisible);

    /** Checks or unchecks a switch (a compound button); null unchecks it. */
    public void setValue(Boolean checked) {
        ((android.widget.CompoundButton) view()).setChecked(Boolean.TRUE.equals(checked));
    }

    /**
     * Whether the button's action is in progress (a swipe button while its status is sent): the
     * button is marked activated and takes no input meanwhile; null counts as not in progress.
     */
    public final app.ui.model.ViewFlag progress = new app.ui.model.ViewFlag(running -> {
        boolean busy = Boolean.TRUE.equals(running);
        android.view.View button = view();
        button.setActivated(busy);
        button.setEnabled(!busy);
    });

    /** Shows the icon (a back arrow) as the button's image. */
    public void setValue(android.graphics.drawable.Drawable icon) {
        bind(icon);
    }

    /** Sets the label; a section that is no text view has none. */
    public void setValue(CharSequence label) {
        ((TextView) view()).setText(label);
    }

    /** The text of an input widget, after each change (a code field's digits). */
    public final io.reactivex.rxjava3.subjects.PublishSubject<String> text = io.reactivex.rxjava3.subjects.PublishSubject.create();

    /** focus.d(true) moves the input focus to the widget. */
    public final ValueSink<Boolean> focus = new ValueSink<>(focused -> {
        if (Boolean.TRUE.equals(focused)) {
            view().requestFocus();
        }
    });

    @Override
    protected void prepare(android.view.View view) {
        super.prepare(view);
        if (view instanceof TextView && !(view instanceof android.widget.CompoundButton)) {
            ((TextView) view).addTextChangedListener((AfterTextChange) changed -> text.onNext(changed.toString()));
        }
    }
}
