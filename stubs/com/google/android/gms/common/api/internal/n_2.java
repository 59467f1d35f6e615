// Stand-in for an obfuscated Google Play services interface (com.google.android.gms.common.api.internal.n_2;
// Play services is not served by Maven Central). Two roles share the name: a supplier of an object
// (zza, e.g. a client for a context) and a remote call run with a client and the completion source of
// its task (accept). Each implementer plays one role; the other throws.
package com.google.android.gms.common.api.internal;

public interface n_2 {
    /** The supplied object. */
    default Object zza() {
        throw new UnsupportedOperationException(getClass().getName() + " supplies no object");
    }

    /** Runs the call on the client and completes the source's task with its outcome. */
    default void accept(Object client, Object source) {
        throw new UnsupportedOperationException(getClass().getName() + " is not a remote call");
    }
}
