// Stand-in for Firebase Installations (com.google.firebase:firebase-installations, an AAR on
// Google's repository only): the registrar's component factory (shrunk to the static a).
package com.google.firebase.installations;

import app.dependencies.DependencyContainer;

/** Registers the installations component with Firebase's component runtime. */
public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    /** The component factory: a new installations service for the container's app. */
    public static FirebaseInstallations a(DependencyContainer container) {
        return new FirebaseInstallations();
    }
}
