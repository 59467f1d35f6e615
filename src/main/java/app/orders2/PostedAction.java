package app.orders2;

import android.graphics.Rect;
import android.view.View;

import app.driver.ui.OptionViewHolder;

/**
 * Work posted to a view's queue, chosen by kind. Kind 16 (app.screen2.EventMapper's option rows):
 * once the selected row is laid out, asks its scrolling parents to bring the whole row into view.
 */
public final class PostedAction implements Runnable {
    public final Object target;
    public final int kind;

    public PostedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16: {
                View row = ((OptionViewHolder) target).itemView;
                row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), false);
                return;
            }
            default:
                throw new IllegalStateException("No posted action of kind " + kind);
        }
    }
}
