// Stand-in for the Maps SDK's ICircleDelegate (Google Play services, not served by Maven Central): the
// renderer's side of a circle drawn on the map.
package ipcmodel;

import android.os.IInterface;

public interface CircleDelegate extends IInterface {
}
