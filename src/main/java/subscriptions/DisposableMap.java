package subscriptions;

import java.util.HashMap;

/**
 * Subscriptions kept by key while a screen is shown. The owner fills entries (one subscription per
 * tracked item), disposes every value when it pauses and then clears the map.
 */
public final class DisposableMap {
    public HashMap entries;
}
