// Stand-in for AndroidX CardView (androidx.cardview, served only as an AAR with its own resources): a
// FrameLayout that keeps its content padding (c) and shadow bounds (d); a(card, l, t, r, b) sets the
// padding the frame really uses.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public final Rect c = new Rect();
    public final Rect d = new Rect();

    public CardView(Context context) {
        super(context);
    }

    public static void a(CardView card, int left, int top, int right, int bottom) {
        card.setPaddingRaw(left, top, right, bottom);
    }

    private void setPaddingRaw(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }
}
