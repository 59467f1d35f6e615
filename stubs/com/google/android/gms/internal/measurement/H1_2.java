// Stand-in for Google Play services' Gservices lookups (com.google.android.gms.internal.measurement, shrunk
// to H1_2; Play services is not served by Maven Central): the process-wide lookup cache. a asks for a
// reset on the next lookup; b caches strings by name; c-f cache other value kinds; g is the cache
// generation; h tells whether the values under the prefixes i were loaded.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class H1_2 {
    public final AtomicBoolean a = new AtomicBoolean();
    public HashMap b;
    public final HashMap c = new HashMap();
    public final HashMap d = new HashMap();
    public final HashMap e = new HashMap();
    public final HashMap f = new HashMap();
    public Object g;
    public boolean h;
    public String[] i = new String[0];
}
