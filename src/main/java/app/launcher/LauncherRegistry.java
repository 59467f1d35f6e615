/*
 * Holds the fixed launcher list and, once at class load, picks the first handler reporting
 * support; the choice never changes afterwards.
 */
package app.launcher;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LauncherRegistry {
    public static final LauncherRegistry DEFAULT_FALLBACK = new LauncherRegistry();

    /**
     * List order sets priority, and the list must stay declared above activeLauncher because
     * static fields initialise in textual order.
     */
    public static final List<LaunchHandler> launchers = CollectionsKt.listOf(new LaunchHandler[]{
            new PrimaryLaunchHandler(),
            new SecondaryLaunchHandler()
    });

    // First handler that reports support, or null when none does.
    public static final LaunchHandler activeLauncher =
            launchers.stream()
                    .filter(LaunchHandler::isSupported)
                    .findFirst()
                    .orElse(null);
}
