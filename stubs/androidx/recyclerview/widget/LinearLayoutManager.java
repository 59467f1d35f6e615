// Stand-in for AndroidX RecyclerView's LinearLayoutManager (androidx.recyclerview:recyclerview): the
// library comes only as an AAR. This one stacks a RecyclerView's rows in one line, top to bottom or
// start to end, or the other way round when reversed.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Measures and places every row of its RecyclerView in one line, summing their sizes with margins
 * and decoration offsets, and keeps that total for D() and for reversed layout. The library's
 * class extends RecyclerView.LayoutManager and lays out only the rows that fill the visible area.
 * This stub extends nothing and places every child, however far off screen.
 */
public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;
    final boolean reverseLayout;
    RecyclerView recyclerView;
    /** The length of all rows with their margins, along the orientation, as last measured. */
    private int contentLength;

    /** Vertical and not reversed. */
    public LinearLayoutManager(Context context) {
        this(VERTICAL, false);
    }

    /**
     * The library's constructor of this kind takes a Context first; this stub's takes none.
     */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    /**
     * How far the list can scroll: the part of the rows that does not fit between its paddings, 0 when
     * all of them fit.
     */
    public int D() {
        RecyclerView list = recyclerView;
        if (list == null) {
            return 0;
        }
        int room = orientation == VERTICAL
                ? list.getHeight() - list.getPaddingTop() - list.getPaddingBottom()
                : list.getWidth() - list.getPaddingLeft() - list.getPaddingRight();
        return Math.max(0, contentLength - room);
    }

    void measureRows(int widthSpec, int heightSpec) {
        RecyclerView list = recyclerView;
        int padH = list.getPaddingLeft() + list.getPaddingRight();
        int padV = list.getPaddingTop() + list.getPaddingBottom();
        int length = 0;
        int breadth = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) row.getLayoutParams();
            Rect d = list.rowOffsets(row);
            int spaceH = lp.leftMargin + lp.rightMargin + d.left + d.right;
            int spaceV = lp.topMargin + lp.bottomMargin + d.top + d.bottom;
            if (orientation == VERTICAL) {
                int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, padH + spaceH, lp.width);
                int childHeight = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        spaceV, lp.height);
                row.measure(childWidth, childHeight);
                length += row.getMeasuredHeight() + spaceV;
                breadth = Math.max(breadth, row.getMeasuredWidth() + spaceH);
            } else {
                int childWidth = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        spaceH, lp.width);
                int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, padV + spaceV, lp.height);
                row.measure(childWidth, childHeight);
                length += row.getMeasuredWidth() + spaceH;
                breadth = Math.max(breadth, row.getMeasuredHeight() + spaceV);
            }
        }
        contentLength = length;
        if (orientation == VERTICAL) {
            list.setRowsMeasured(View.resolveSize(breadth + padH, widthSpec), View.resolveSize(length + padV, heightSpec));
        } else {
            list.setRowsMeasured(View.resolveSize(length + padH, widthSpec), View.resolveSize(breadth + padV, heightSpec));
        }
    }

    void layoutRows() {
        RecyclerView list = recyclerView;
        int count = list.getChildCount();
        int left = list.getPaddingLeft();
        int top = list.getPaddingTop();
        if (reverseLayout) {
            // Reversed rows start from the far end: row 0 sits at the bottom (or the end).
            int room = orientation == VERTICAL
                    ? list.getHeight() - list.getPaddingBottom() - top
                    : list.getWidth() - list.getPaddingRight() - left;
            int start = Math.max(0, room - contentLength);
            if (orientation == VERTICAL) {
                top += start;
            } else {
                left += start;
            }
        }
        for (int n = 0; n < count; n++) {
            View row = list.getChildAt(reverseLayout ? count - 1 - n : n);
            if (row.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) row.getLayoutParams();
            Rect d = list.rowOffsets(row);
            int l = left + lp.leftMargin + d.left;
            int t = top + lp.topMargin + d.top;
            row.layout(l, t, l + row.getMeasuredWidth(), t + row.getMeasuredHeight());
            if (orientation == VERTICAL) {
                top = t + row.getMeasuredHeight() + lp.bottomMargin + d.bottom;
            } else {
                left = l + row.getMeasuredWidth() + lp.rightMargin + d.right;
            }
        }
    }
}
