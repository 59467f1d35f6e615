// Stand-in for Google Play services' TelemetryData (com.google.android.gms.common.internal, shrunk to
// n4.p_2): the request a telemetry call sends, written to a parcel.
package n4;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class p_2 implements Parcelable {
    public final int a;
    public final List<Integer> b;

    public p_2(int batchId, List<Integer> methodKeys) {
        this.a = batchId;
        this.b = methodKeys != null ? new ArrayList<>(methodKeys) : new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(a);
        parcel.writeInt(b.size());
        for (Integer key : b) {
            parcel.writeInt(key);
        }
    }
}
