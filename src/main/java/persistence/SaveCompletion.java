package persistence;

import io.reactivex.rxjava3.functions.Action;

import settings.SettingsStore;

/**
 * Runs when a settings save ends, however it ends. kind 2: the store forgets the save
 * (pendingSave), so no screen waits for it any more.
 */
public final class SaveCompletion implements Action {
    public final SettingsStore store;
    public final int kind;

    public SaveCompletion(SettingsStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        store.pendingSave = null;
    }
}
