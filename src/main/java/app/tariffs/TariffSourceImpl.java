package app.tariffs;

import app.dispatch3.DriverSessionPresenter;

import dependencies.MessageInterceptors;

/**
 * The interceptors a session presenter starts with when none were given (ObjectFactory 26): it
 * holds no handler of its own, so every message goes to the presenter's switch until one is put
 * into handlers.
 */
public final class TariffSourceImpl extends MessageInterceptors {
    public final DriverSessionPresenter presenter;

    public TariffSourceImpl(DriverSessionPresenter presenter) {
        this.presenter = presenter;
    }
}
