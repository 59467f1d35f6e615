// Stand-in for Google Play services' RemoteCall (com.google.android.gms.common.api.internal, shrunk to
// q_2): runs a call on the connected client, completing the task source with its result.
package com.google.android.gms.common.api.internal;

public interface q_2 {
    void accept(Object client, Object taskSource) throws Exception;
}
