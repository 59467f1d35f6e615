// Stand-in for com.google.firebase.perf.session.SessionManager (Firebase Performance Monitoring, not served by Maven Central):
// the process-wide performance session manager; no sessions are recorded.
package com.google.firebase.perf.session;

public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private SessionManager() {
    }

    /** The process-wide instance. */
    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
