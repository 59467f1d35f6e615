// Stand-in for Google Maps' MarkerOptions (shrunk to S4.k): f0 is the kind of item the options make (1 for
// an advanced marker); position and title are written to the parcel.
package S4;

import android.os.Parcel;
import android.os.Parcelable;

public class k implements Parcelable {
    public int f0;
    public double latitude;
    public double longitude;
    public String title;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(f0);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(title);
    }
}
