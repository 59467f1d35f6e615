// Stand-in for AndroidX RecyclerView (androidx.recyclerview:recyclerview): the library comes only as an
// AAR whose view reads its own styleable resources when built. This one keeps the members the app
// calls: it makes one holder per adapter row (no recycling), lays the rows out through its
// LinearLayoutManager and scrolls them by dragging, as far as the layout manager allows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

import i2.X_2;
import i2.z_2;

public class RecyclerView extends ViewGroup {
    /** The list is not scrolling. */
    public static final int SCROLL_STATE_IDLE = 0;

    private LinearLayoutManager layoutManager;
    private z_2 adapter;
    private boolean hasFixedSize;
    /** The holder of each row, in adapter order; row i's view is child i. */
    final ArrayList<X_2> holders = new ArrayList<>();
    /** All rows are built again at the next measure (new adapter or layout manager). */
    private boolean rowsStale;
    private int lastWidthSpec;
    private int lastHeightSpec;
    private boolean measured;
    final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final int touchSlop;
    private float lastTouch;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        if (layoutManager != null && layoutManager.recyclerView != null && layoutManager.recyclerView != this) {
            throw new IllegalArgumentException("LayoutManager " + layoutManager
                    + " is already attached to a RecyclerView");
        }
        if (this.layoutManager != null) {
            this.layoutManager.recyclerView = null;
        }
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        scrollTo(0, 0);
        rowsStale = true;
        requestLayout();
    }

    public z_2 getAdapter() {
        return adapter;
    }

    public void setAdapter(z_2 adapter) {
        if (this.adapter != null) {
            this.adapter.a.observers.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a.observers.add(this);
        }
        scrollTo(0, 0);
        rowsStale = true;
        requestLayout();
    }

    /**
     * With a fixed size, rows coming and going are laid out again inside the list's present bounds,
     * without asking the parents for a new layout.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    /** Adds {@code decoration}: it spaces the rows and draws under them. */
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        setWillNotDraw(false);
        requestLayout();
        invalidate();
    }

    /** The space the decorations keep around {@code row}. */
    Rect rowOffsets(View row) {
        Rect total = new Rect();
        Rect one = new Rect();
        for (ItemDecoration decoration : decorations) {
            one.setEmpty();
            decoration.getItemOffsets(one, row, this);
            total.left += one.left;
            total.top += one.top;
            total.right += one.right;
            total.bottom += one.bottom;
        }
        return total;
    }

    /** The adapter position of {@code row}, or -1 when it is not one of this list's rows. */
    /** Scrolls so the row of the adapter position starts at the top (or left), as far as the content allows. */
    public void scrollToPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (getChildAdapterPosition(row) == position) {
                int max = layoutManager == null ? 0 : layoutManager.D();
                if (layoutManager != null && layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                    scrollTo(Math.min(row.getLeft(), max), 0);
                } else {
                    scrollTo(0, Math.min(row.getTop(), max));
                }
                return;
            }
        }
    }

    public int getChildAdapterPosition(View row) {
        for (int i = 0; i < holders.size(); i++) {
            if (holders.get(i).a == row) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this);
        }
    }

    private void rebuildRows() {
        removeAllViewsInLayout();
        holders.clear();
        rowsStale = false;
        if (adapter == null || layoutManager == null) {
            return;
        }
        int count = adapter.b();
        for (int i = 0; i < count; i++) {
            X_2 holder = createRow(i);
            addViewInLayout(holder.a, i, rowParams(holder.a), true);
        }
    }

    private X_2 createRow(int position) {
        X_2 holder = adapter.g(this, adapter.getItemViewType(position));
        if (holder.a.getParent() != null) {
            throw new IllegalStateException("The adapter's row view already has a parent");
        }
        holders.add(position, holder);
        adapter.f(holder, position);
        return holder;
    }

    private ViewGroup.LayoutParams rowParams(View row) {
        ViewGroup.LayoutParams params = row.getLayoutParams();
        if (params == null) {
            return generateDefaultLayoutParams();
        }
        return checkLayoutParams(params) ? params : generateLayoutParams(params);
    }

    void rowsInserted(int start, int count) {
        if (rowsStale || layoutManager == null) {
            return;
        }
        for (int i = start; i < start + count; i++) {
            X_2 holder = createRow(i);
            addViewInLayout(holder.a, i, rowParams(holder.a), true);
        }
        rowsChanged();
    }

    void rowsRemoved(int start, int count) {
        if (rowsStale || layoutManager == null) {
            return;
        }
        for (int i = start + count - 1; i >= start; i--) {
            holders.remove(i);
            removeViewsInLayout(i, 1);
        }
        rowsChanged();
    }

    private void rowsChanged() {
        if (hasFixedSize && measured) {
            // The same measure specs would let measure() skip onMeasure without the flag.
            forceLayout();
            measure(lastWidthSpec, lastHeightSpec);
            layout(getLeft(), getTop(), getRight(), getBottom());
            invalidate();
        } else {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        lastWidthSpec = widthSpec;
        lastHeightSpec = heightSpec;
        measured = true;
        if (rowsStale) {
            rebuildRows();
        }
        if (layoutManager == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        layoutManager.measureRows(widthSpec, heightSpec);
    }

    /** The size the layout manager measured for the list. */
    void setRowsMeasured(int width, int height) {
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager != null) {
            layoutManager.layoutRows();
            // A shorter content than before may leave the list scrolled past its end.
            int max = layoutManager.D();
            if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                scrollTo(0, Math.min(getScrollY(), max));
            } else {
                scrollTo(Math.min(getScrollX(), max), 0);
            }
        }
        applyPendingAccessibility();
    }

    /** The listeners told when a child is attached or detached (dc.f_2), or null before the first. */
    public ArrayList<Object> s0;
    /** Holders whose accessibility importance waits in their q until the layout is done. */
    public final ArrayList<X_2> h1 = new ArrayList<>();

    /** The holder of {@code child} when it is a row of a list (getChildViewHolderInt), else null. */
    public static X_2 K(View child) {
        if (child == null || !(child.getParent() instanceof RecyclerView)) {
            return null;
        }
        for (X_2 holder : ((RecyclerView) child.getParent()).holders) {
            if (holder.a == child) {
                return holder;
            }
        }
        return null;
    }

    /** Whether the list is laying out now (isComputingLayout). */
    public boolean N() {
        return isInLayout();
    }

    /** Names the list, its adapter and layout manager, for exception messages (exceptionLabel). */
    public String z() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layoutManager + ", context:" + getContext();
    }

    /** Detaches child {@code index} from the list without removing it (detachViewFromParent). */
    public static void c(int index, RecyclerView list) {
        list.detachViewFromParent(index);
    }

    /** Attaches a detached {@code child} back at {@code index} (attachViewToParent). */
    public static void a(RecyclerView list, View child, int index, ViewGroup.LayoutParams params) {
        list.attachViewToParent(child, index, params);
    }

    /** Tells the listeners that {@code child} is being detached (dispatchChildDetached). */
    public void o(View child) {
        if (s0 != null) {
            for (int i = s0.size() - 1; i >= 0; i--) {
                ((dc.f_2) s0.get(i)).onChildViewDetachedFromWindow(child);
            }
        }
    }

    /** Applies the accessibility importance that waited for the layout to end. */
    private void applyPendingAccessibility() {
        for (int i = h1.size() - 1; i >= 0; i--) {
            X_2 holder = h1.get(i);
            if (holder.a.getParent() == this && holder.q != -1) {
                holder.a.setImportantForAccessibility(holder.q);
                holder.q = -1;
            }
        }
        h1.clear();
    }

    /** Scrolls by {@code delta} along the layout manager's orientation, between 0 and its D(). */
    private void scrollRows(int delta) {
        int max = layoutManager.D();
        if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            scrollTo(0, Math.max(0, Math.min(max, getScrollY() + delta)));
        } else {
            scrollTo(Math.max(0, Math.min(max, getScrollX() + delta)), 0);
        }
    }

    private float along(MotionEvent event) {
        return layoutManager.orientation == LinearLayoutManager.VERTICAL ? event.getY() : event.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (layoutManager == null || layoutManager.D() <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = along(event);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(along(event) - lastTouch) > touchSlop) {
                    dragging = true;
                    lastTouch = along(event);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layoutManager == null || layoutManager.D() <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = along(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float now = along(event);
                // Dragging the finger up (a smaller coordinate) moves the content up, so later rows
                // come into view.
                scrollRows((int) (lastTouch - now));
                lastTouch = now;
                dragging = true;
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        if (layoutManager != null && layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
            return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) params)
                : new MarginLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    /**
     * Adds space around rows and draws beneath them, such as dividers.
     */
    public abstract static class ItemDecoration {
        /** Sets in {@code outRect} the space to keep on each side of {@code row}; none by default. */
        public void getItemOffsets(Rect outRect, View row, RecyclerView parent) {
            outRect.setEmpty();
        }

        /** Draws on the list's canvas, below its rows. */
        public abstract void onDraw(Canvas canvas, RecyclerView parent);
    }

    /**
     * Carries an adapter's row changes to the lists that show the adapter.
     */
    public static final class AdapterDataObservable {
        final ArrayList<RecyclerView> observers = new ArrayList<>();

        /** Every row may have changed (notifyDataSetChanged): the rows are built again. */
        public void c() {
            for (RecyclerView list : new ArrayList<>(observers)) {
                list.rowsStale = true;
                list.requestLayout();
            }
        }

        /** {@code count} rows were inserted at {@code start} (notifyItemRangeInserted). */
        public void d(int start, int count) {
            for (RecyclerView list : new ArrayList<>(observers)) {
                list.rowsInserted(start, count);
            }
        }

        /** {@code count} rows were removed from {@code start} (notifyItemRangeRemoved). */
        public void e(int start, int count) {
            for (RecyclerView list : new ArrayList<>(observers)) {
                list.rowsRemoved(start, count);
            }
        }
    }
}
