// Stand-in for Google Play services' Gservices lookups (com.google.android.gms.internal.measurement, shrunk
// to E1_2; Play services is not served by Maven Central): holds the process-wide lookup cache.
package com.google.android.gms.internal.measurement;

public final class E1_2 {
    public static final H1_2 a = new H1_2();

    private E1_2() {
    }
}
