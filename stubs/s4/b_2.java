// Stand-in for a Google Play services API request (shrunk to s4.b_2): the parcelable request of a remote
// call, as a bundle of its values.
package s4;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class b_2 implements Parcelable {
    public final Bundle values;

    public b_2(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(values);
    }
}
