package app.orders2;

import app.ui.command.OnboardingCommand;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;
import screen.Screen;

/**
 * The two halves of the settings presenter's status subscription (MainScreenFactory 21), told apart
 * by kind: 0 maps a status update to an Optional (empty for none), 1 shows it on the presenter as its
 * onboarding mode.
 */
public final class DocumentScreen implements Function<Object, Object>, Consumer<Object> {
    public final Screen presenter;
    public final int kind;

    public DocumentScreen(Screen presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object status) {
        return Optional.ofNullable(status);
    }

    @Override
    public void accept(Object value) {
        presenter.emit(OnboardingCommand.SET_ONBOARDING_MODE, ((Optional<?>) value).orElse(null));
    }
}
