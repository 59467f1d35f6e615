package app.tariffs;

import app.dispatch3.DriverSessionPresenter;

import dependencies.MessageInterceptors;

/**
 * The interceptors a session presenter starts with when none were given (ObjectFactory 26): the
 * session mode the server reports (model.DemoEvent) goes to the presenter's updateDriverState; every
 * other message to the presenter's switch.
 */
public final class TariffSourceImpl extends MessageInterceptors {
    public final DriverSessionPresenter presenter;

    public TariffSourceImpl(DriverSessionPresenter presenter) {
        this.presenter = presenter;
        handlers.put(new model.DemoEvent().getId(), (java.util.function.Function<protocol.Message, Boolean>) message -> {
            presenter.updateDriverState(message);
            return Boolean.TRUE;
        });
    }
}
