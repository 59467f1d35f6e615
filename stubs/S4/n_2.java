// Stand-in for Google Maps' PolylineOptions (shrunk to S4.n_2): the points (latitude, longitude pairs),
// width and color, written to the parcel.
package S4;

import android.os.Parcel;
import android.os.Parcelable;

public class n_2 implements Parcelable {
    public final java.util.List<double[]> points = new java.util.ArrayList<>();
    public float width = 10f;
    public int color = 0xff000000;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(points.size());
        for (double[] point : points) {
            dest.writeDouble(point[0]);
            dest.writeDouble(point[1]);
        }
        dest.writeFloat(width);
        dest.writeInt(color);
    }
}
