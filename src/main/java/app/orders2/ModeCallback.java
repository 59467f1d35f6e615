package app.orders2;

import app.ui.command.OnboardingCommand;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

/**
 * The contact-manager request's callbacks in ModePresenter. Kind 0 (a map step) hides the progress once
 * the contacts answer and passes the answer on; kind 1 (run at completion) closes the screen.
 */
public final class ModeCallback implements Function<Object, Object>, Action {
    public final ModePresenter presenter;
    public final int kind;

    public ModeCallback(ModePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        presenter.emit(OnboardingCommand.SHOW_PROGRESS, Boolean.FALSE);
        return value;
    }

    @Override
    public void run() {
        presenter.finish();
    }
}
