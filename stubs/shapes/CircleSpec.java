// Stand-in for the Maps SDK's CircleOptions (Google Play services, not served by Maven Central): how a
// circle is to be drawn, sent to the renderer as a parcel.
package shapes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class CircleSpec implements Parcelable {
    public LatLng center;
    /** Meters. */
    public double radius;
    /** Screen pixels. */
    public float strokeWidth;
    public int strokeColor;
    public int fillColor;
    public float zIndex;
    public boolean visible;
    public boolean clickable;
    /** Dash pattern of the outline; null for a solid line. */
    public List<Object> strokePattern;

    public CircleSpec() {
    }

    private CircleSpec(Parcel in) {
        center = (LatLng) in.readParcelable(LatLng.class.getClassLoader());
        radius = in.readDouble();
        strokeWidth = in.readFloat();
        strokeColor = in.readInt();
        fillColor = in.readInt();
        zIndex = in.readFloat();
        visible = in.readInt() != 0;
        clickable = in.readInt() != 0;
        if (in.readInt() != 0) {
            strokePattern = new ArrayList<>();
            in.readList(strokePattern, CircleSpec.class.getClassLoader());
        }
    }

    public static final Creator<CircleSpec> CREATOR = new Creator<CircleSpec>() {
        @Override
        public CircleSpec createFromParcel(Parcel in) {
            return new CircleSpec(in);
        }

        @Override
        public CircleSpec[] newArray(int size) {
            return new CircleSpec[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(center, flags);
        out.writeDouble(radius);
        out.writeFloat(strokeWidth);
        out.writeInt(strokeColor);
        out.writeInt(fillColor);
        out.writeFloat(zIndex);
        out.writeInt(visible ? 1 : 0);
        out.writeInt(clickable ? 1 : 0);
        out.writeInt(strokePattern != null ? 1 : 0);
        if (strokePattern != null) {
            out.writeList(strokePattern);
        }
    }
}
