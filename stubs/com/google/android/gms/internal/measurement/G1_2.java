// Stand-in for Google Play services' Gservices lookups (com.google.android.gms.internal.measurement, shrunk
// to G1_2; Play services is not served by Maven Central): the Gservices content URIs.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

public final class G1_2 {
    /** The Gservices values. */
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");
    /** The Gservices values under prefixes. */
    public static final Uri b = Uri.parse("content://com.google.android.gsf.gservices/prefix");

    private G1_2() {
    }
}
