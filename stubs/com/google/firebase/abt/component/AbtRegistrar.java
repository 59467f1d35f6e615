// Stand-in for Firebase A/B Testing (com.google.firebase:firebase-abt, an AAR on Google's repository
// only): the registrar's component factory (shrunk to the static a).
package com.google.firebase.abt.component;

import app.dependencies.DependencyContainer;

/** Registers the A/B testing component with Firebase's component runtime. */
public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    /** The component factory: the A/B testing component of the container's app. */
    public static AbtComponent a(DependencyContainer container) {
        return new AbtComponent();
    }
}
