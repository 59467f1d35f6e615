// Stand-in for AndroidX ConstraintLayout's Guideline (androidx.constraintlayout:constraintlayout): an
// invisible line of a ConstraintLayout that other children can be placed against.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {
    public Guideline(Context context) {
        super(context);
        super.setVisibility(View.GONE);
    }

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setVisibility(View.GONE);
    }

    /** Puts the guideline {@code margin} pixels from the layout's top (or start) edge. */
    public void setGuidelineBegin(int margin) {
        ConstraintLayout.LayoutParams params = getLayoutParams() instanceof ConstraintLayout.LayoutParams
                ? (ConstraintLayout.LayoutParams) getLayoutParams()
                : new ConstraintLayout.LayoutParams(0, 0);
        if (params.guideBegin != margin) {
            params.guideBegin = margin;
            setLayoutParams(params);
        }
    }
}
