package prefs;

/** The driver's settings whose change screens are told about. */
public enum PreferenceKey {
    TIMEZONE,
    UNITS,
    LANGUAGE,
    SOUND
}
