// Stand-in for Google Play services' GmsClient base (com.google.android.gms.common.internal, shrunk to
// n4.e_2): a client connected to a Play services service.
package n4;

import android.os.IInterface;

public abstract class e_2 {
    /** The connected service's interface (getService). */
    public abstract IInterface t();
}
