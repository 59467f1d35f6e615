// Stand-in for Firebase Installations (com.google.firebase:firebase-installations, an AAR on
// Google's repository only): the service object that the installations component makes.
package com.google.firebase.installations;

/** The Firebase Installations service of the app. */
public final class FirebaseInstallations {
}
