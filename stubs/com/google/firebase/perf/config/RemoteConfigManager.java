// Stand-in for com.google.firebase.perf.config.RemoteConfigManager (Firebase Performance Monitoring, not served by Maven Central):
// the process-wide holder of the performance settings read from Remote Config; no settings are fetched.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    /** The process-wide instance. */
    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
