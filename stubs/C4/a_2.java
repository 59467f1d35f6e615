// Stand-in for Google Play services' parcel helpers (shrunk to C4.a_2).
package C4;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class a_2 {
    private a_2() {
    }

    /** Writes a callback: its binder. */
    public static void c(Parcel parcel, IInterface callback) {
        parcel.writeStrongBinder(callback.asBinder());
    }

    /** Writes a request: 1 and its fields, or 0 for none. */
    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** The class loader parcels are read with. */
    public static final ClassLoader a = a_2.class.getClassLoader();
}
