// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase, not served by Maven Central):
// one instance per Firebase app, with the executor its token work runs on. No push service is reached.
package com.google.firebase.messaging;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import T5.h_2;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final h_2 app;
    /** The executor the token fetches run on. */
    public final ExecutorService f = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Firebase-Messaging-Task");
        thread.setDaemon(true);
        return thread;
    });

    private FirebaseMessaging(h_2 app) {
        this.app = app;
    }

    /** The instance for the app (the default app's in this build); callers hold the class lock. */
    public static FirebaseMessaging getInstance(h_2 app) {
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    private String token;

    /** The app instance's registration token (getToken's work), made once and kept; no push service issues it here. */
    public synchronized String blockingGetToken() {
        if (token == null) {
            token = java.util.UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
