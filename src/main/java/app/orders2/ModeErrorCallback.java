package app.orders2;

import app.ui.command.OnboardingCommand;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Kind 2: the last step of ModePresenter's contact-manager request. TRUE (the request went through)
 * completes; anything else hides the progress and tells the driver through the contact-manager notice,
 * and ends nothing, so the screen stays open (ModePresenter's observer has no error handler: these
 * callbacks "handle both the result and any error").
 */
public final class ModeErrorCallback implements Function<Object, Completable> {
    public final ModePresenter presenter;
    public final int kind;

    public ModeErrorCallback(ModePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Completable apply(Object value) {
        if (Boolean.TRUE.equals(value)) {
            return Completable.complete();
        }
        presenter.emit(OnboardingCommand.SHOW_PROGRESS, Boolean.FALSE);
        presenter.emitEvent(OnboardingCommand.SHOW_CONTACT_MANAGER_NOTIFICATION);
        return Completable.never();
    }
}
