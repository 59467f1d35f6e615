// Stand-in for AndroidX AppCompat's AppCompatTextView (androidx.appcompat comes only as an AAR whose
// classes read their own resources): a plain TextView here.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AppCompatTextView extends TextView {
    public AppCompatTextView(Context context) {
        super(context);
    }

    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
