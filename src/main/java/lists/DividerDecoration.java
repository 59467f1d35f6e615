/*
 * getItemOffsets reserves a gap under each row and onDraw paints the drawable into that gap, both
 * skipping the rows isLast picks, so the two must keep the same test and the same height.
 */
package lists;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws {@code drawable} as a line between the rows of a vertical list, below every row but the last;
 * the line is as tall as the drawable's intrinsic height.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable drawable;

    public DividerDecoration(Drawable drawable) {
        this.drawable = drawable;
    }

    private boolean isLast(View row, RecyclerView parent) {
        // A row that is being removed or is not yet bound reports a negative position and counts
        // as last, so it gets neither a gap nor a line.
        int position = parent.getChildAdapterPosition(row);
        return position < 0 || position == parent.getAdapter().b() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View row, RecyclerView parent) {
        // A drawable without an intrinsic size reports -1, which is clamped here to a zero gap.
        outRect.set(0, 0, 0, isLast(row, parent) ? 0 : Math.max(0, drawable.getIntrinsicHeight()));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int height = Math.max(0, drawable.getIntrinsicHeight());
        for (int i = 0; i < parent.getChildCount(); i++) {
            View row = parent.getChildAt(i);
            if (row.getVisibility() == View.GONE || isLast(row, parent)) {
                continue;
            }
            // The cast assumes margin layout params; the line starts below the row's bottom
            // margin.
            int top = row.getBottom() + ((android.view.ViewGroup.MarginLayoutParams) row.getLayoutParams()).bottomMargin;
            drawable.setBounds(left, top, right, top + height);
            drawable.draw(canvas);
        }
    }
}
