package overlay;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Work on the bubble's views once they are laid out, by kind: 2 puts the new bubble on its side of
 * the screen (the badge follows), 3 slides the panel up when it is first laid out, 4 fades the
 * dimmed expanded view in on its first draw, 5 keeps the bubble above the panel's top edge.
 */
public final class BubbleViewAction implements Runnable {
    public final BubbleView view;
    public final int kind;

    public BubbleViewAction(BubbleView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                view.snapToEdge();
                return;
            case 3: {
                View content = view.content();
                ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, content.getHeight(), 0f).start();
                return;
            }
            case 4:
                ObjectAnimator.ofFloat(view.expandedView(), View.ALPHA, 0f, 1f).start();
                return;
            default: {
                int top = view.screenHeight() - view.content().getHeight();
                if (view.windowParams.y + view.bubble().getHeight() > top) {
                    view.windowParams.y = top - view.bubble().getHeight();
                    view.keepOnScreen();
                }
                return;
            }
        }
    }
}
