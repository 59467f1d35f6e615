package settings;

/** A change of the device settings the screens follow (TransactionsPresenter regroups its days on TIMEZONE). */
public enum SettingChange {
    TIMEZONE,
    LOCALE,
    TIME_FORMAT
}
