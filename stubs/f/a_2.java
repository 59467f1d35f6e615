// Stand-in for AndroidX Activity's ActivityResult (androidx.activity.result, shrunk to f.a_2): the result
// code (a) and data (b) of a launched activity.
package f;

import android.content.Intent;

public final class a_2 {
    public final int a;
    public final Intent b;

    public a_2(int a, Intent b) {
        this.a = a;
        this.b = b;
    }
}
