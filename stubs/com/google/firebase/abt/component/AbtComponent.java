// Stand-in for Firebase A/B Testing's AbtComponent (com.google.firebase:firebase-abt, not on Maven
// Central): the component AbtRegistrar makes. Nothing in the app reads it.
package com.google.firebase.abt.component;

public final class AbtComponent {
}
