package app.device;

import app.storage.PreferenceStore;

/** Keeps the device's ids (app.documents.DeviceInfo) in the key/value store, see TaskRunnable 4. */
public final class DeviceInfoStore {
    public final PreferenceStore storage;

    public DeviceInfoStore(PreferenceStore storage) {
        this.storage = storage;
    }
}
