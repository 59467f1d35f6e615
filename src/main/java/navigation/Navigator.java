package navigation;

import navigationapi.NavigationProvider;

/**
 * The navigation apps the order details screen offers, under the name the screen gives them: each
 * is the NavigationProvider the trip controller lists (the available apps) and sends back.
 */
public final class Navigator {
    public static final NavigationProvider GOOGLE_MAPS = NavigationProvider.GOOGLE_MAPS;
    public static final NavigationProvider WAZE = NavigationProvider.WAZE;
    public static final NavigationProvider APPLE_MAPS = NavigationProvider.APPLE_MAPS;
    public static final NavigationProvider YANDEX_NAVIGATOR = NavigationProvider.YANDEX_NAVIGATOR;

    private Navigator() {
    }
}
