// Stand-in for Google Play services' Gservices lookups (com.google.android.gms.internal.measurement, shrunk
// to I1; Play services is not served by Maven Central): a Gservices query that failed.
package com.google.android.gms.internal.measurement;

public final class I1 extends Exception {
    public I1(String message) {
        super(message);
    }
}
