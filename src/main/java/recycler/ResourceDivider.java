package recycler;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line between the rows of a vertical list, drawn with the platform's horizontal divider from the
 * given resources.
 */
public final class ResourceDivider extends RecyclerView.ItemDecoration {
    public final Drawable drawable;
    private final lists.DividerDecoration divider;

    public ResourceDivider(Resources resources) {
        this.drawable = resources.getDrawable(android.R.drawable.divider_horizontal_bright, null);
        this.divider = new lists.DividerDecoration(drawable);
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
