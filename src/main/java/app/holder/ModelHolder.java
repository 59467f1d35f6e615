package app.holder;

/**
 * Keeps the manager that applies model changes to the UI (ObjectFactory 5 hands it on).
 */
public final class ModelHolder {

    public final Object uiUpdateManager;

    public ModelHolder(Object uiUpdateManager) {
        this.uiUpdateManager = uiUpdateManager;
    }
}
