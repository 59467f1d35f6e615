package decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line between the rows of a vertical list: the theme's list divider, indented from the start and
 * the end by the given dimension resources (none when null).
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    private final lists.DividerDecoration divider;

    /** {@code defaults} is the default-argument mask of the Kotlin constructor; the insets stand as given. */
    public DividerDecoration(Context context, Integer startInsetRes, Integer endInsetRes, int defaults) {
        int start = startInsetRes == null ? 0 : context.getResources().getDimensionPixelSize(startInsetRes);
        int end = endInsetRes == null ? 0 : context.getResources().getDimensionPixelSize(endInsetRes);
        Drawable line = themeDivider(context);
        boolean rtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        divider = new lists.DividerDecoration(new InsetDrawable(line, rtl ? end : start, 0, rtl ? start : end, 0));
    }

    private static Drawable themeDivider(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        try {
            Drawable drawable = attributes.getDrawable(0);
            if (drawable != null) {
                return drawable;
            }
        } finally {
            attributes.recycle();
        }
        // A theme without a list divider gets a one-pixel grey line.
        ColorDrawable line = new ColorDrawable(0x1F000000) {
            @Override
            public int getIntrinsicHeight() {
                return 1;
            }
        };
        return line;
    }

    @Override
    public void getItemOffsets(Rect outRect, View row, RecyclerView parent) {
        divider.getItemOffsets(outRect, row, parent);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        divider.onDraw(canvas, parent);
    }
}
