// Stand-in for Google Play services' parcel helpers (com.google.android.gms.internal.maps zzc, shrunk to
// G4.l_2): a is the helpers' class loader; c writes a parcelable (0 for null, else 1 and the object),
// d writes an interface's binder, a(parcel, creator) reads what c wrote.
package G4;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class l_2 {
    public static final ClassLoader a = l_2.class.getClassLoader();

    private l_2() {
    }

    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void d(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static Parcelable a(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }
}
