package navigationapi;

/**
 * The navigation apps a trip's next point can be opened in. Apple Maps has no app on this platform,
 * so nothing is launched for it.
 */
public enum NavigationProvider {
    GOOGLE_MAPS,
    WAZE,
    APPLE_MAPS,
    YANDEX_NAVIGATOR
}
