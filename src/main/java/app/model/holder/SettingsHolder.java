/*
 * Plain holder pairing the history interactor with the settings; the constructor only stores both
 * and starts no subscriptions.
 */
package app.model.holder;

import common.Settings;
import interactor.HistoryInteractor;

public final class SettingsHolder {
    public final HistoryInteractor interactor;
    public final Settings settings;

    public SettingsHolder(HistoryInteractor interactor, Settings settings) {
        this.interactor = interactor;
        this.settings = settings;
    }
}
