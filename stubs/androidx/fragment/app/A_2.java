// Stand-in for androidx.fragment's result of a finished activity launch (androidx.activity.result
// ActivityResult, merged by R8 into androidx.fragment.app.A_2; AndroidX is served only as AARs): the
// result code and the data intent.
package androidx.fragment.app;

import android.content.Intent;

public final class A_2 {
    public final int resultCode;
    public final Intent data;

    public A_2(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
