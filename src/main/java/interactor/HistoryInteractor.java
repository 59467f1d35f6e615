package interactor;

/** The history use case that SettingsHolder hands on; its callers only carry it. */
public final class HistoryInteractor {
}
