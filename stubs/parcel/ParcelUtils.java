// Stand-in for Google Play services' parcel helper (common.internal, not served by Maven Central): a
// parcelable argument is written as 1 and its fields, a null one as 0.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void writeParcelable(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
    }
}
