// Stand-in for Firebase Performance Monitoring's FirebasePerformance (com.google.firebase:firebase-perf,
// not on Maven Central): the component FirebasePerfRegistrar makes. Nothing in the app reads it.
package com.google.firebase.perf;

public final class FirebasePerformance {
}
