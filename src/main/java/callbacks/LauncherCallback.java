package callbacks;

import app.launcher.LaunchHandler;
import app.launcher.LauncherRegistry;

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
                // The active launch handler (app.launcher.LauncherRegistry) may start it from the
                // background, or opens what allows it (the overlay permission) when it may not.
                // While the bubble shows, the bubble's offers bring the app forward (BubbleManager.handleOffer): one start an offer.
                LaunchHandler launcher = LauncherRegistry.activeLauncher;
                if (overlay.BubbleController.isShown) {
                    return;
                } else if (launcher == null) {
                    navigator.app.startActivity(navigator.launchIntent);
                } else {
                    launcher.launch(navigator.app, launcher.createIntent(navigator.app) != null ? navigator.launchIntent : null);
                }
                return;
            default:
                throw new IllegalStateException("LauncherCallback has no kind " + kind);
        }
    }
}
