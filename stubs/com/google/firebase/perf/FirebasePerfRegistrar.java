// Stand-in for Firebase Performance Monitoring's registrar (com.google.firebase:firebase-perf, an AAR
// on Google's repository only): its component factory (shrunk to the static a).
package com.google.firebase.perf;

import app.dependencies.DependencyContainer;

/** Registers the Performance Monitoring component with Firebase's component runtime. */
public final class FirebasePerfRegistrar {
    private FirebasePerfRegistrar() {
    }

    /** The component factory: the Performance Monitoring instance of the container's app. */
    public static FirebasePerformance a(DependencyContainer container) {
        return new FirebasePerformance();
    }
}
