package app.dispatch3;

import app.orders2.DriverProfilePresenter;

import io.reactivex.rxjava3.functions.Consumer;

/** Told of each change of the driver's settings, by kind: 16 the settings screen takes the settings' flag and builds its list again. */
public final class SettingsCallback implements Consumer<Object> {
    public final DriverProfilePresenter presenter;
    public final int kind;

    public SettingsCallback(DriverProfilePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object change) {
        if (kind != 16) {
            throw new IllegalStateException("No settings callback of kind " + kind);
        }
        presenter.setShowSecondaryAction(presenter.appState().settings.enabled);
        presenter.showSettingsItems();
    }
}
