// Stand-in for a Google Maps options parcelable sent with a map call (shrunk to S4.i_2): its values are
// written in order.
package S4;

import android.os.Parcel;
import android.os.Parcelable;

public class i_2 implements Parcelable {
    public final int[] values;

    public i_2(int... values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(values);
    }
}
