package app.screen2;

import android.view.View;

import binding.ButtonBinding;
import binding.PresenterBase;

import java.util.function.Consumer;
import java.util.function.Function;

import subjects.EventRelay;

/**
 * A button of the company page (HomeScreen's exit and logout buttons): shown or hidden through
 * visible, and each click of it emitted on the relay clicks (this binding is the value), which any
 * number of streams may follow at once.
 */
public final class PageButton extends ButtonBinding {

    /** The button's clicks, shared by every stream that follows them. */
    public final EventRelay<Object> clicks = new EventRelay<>();

    /** Shows (true) or hides the button. */
    public final Consumer<Boolean> visible = shown -> setVisible(shown);

    public PageButton(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** Each view the selector picks reports its clicks on the relay. */
    @Override
    protected void prepare(View view) {
        view.setOnClickListener(clicked -> clicks.emit(this));
    }
}
