package callbacks;

import driver.bubble.LauncherNavigator;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Callbacks of LauncherNavigator picked by kind. Kind 8 takes an instant offer that came while
 * the app was hidden and brings the app forward through the launcher intent.
 */
public final class LauncherCallback implements Consumer {
    public final LauncherNavigator navigator;
    public final int kind;

    public LauncherCallback(LauncherNavigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 8:
                // The offer itself is shown by the launcher activity; only the start is needed here.
                navigator.app.startActivity(navigator.launchIntent);
                return;
            default:
                throw new IllegalStateException("LauncherCallback has no kind " + kind);
        }
    }
}
