package app.orders2;

import screen.Screen;

/**
 * What Back does on a screen that sets one (BaseScreen.defaultAction), by kind. Kind 4 (the order
 * screen): the screen is closed, whether or not it is dismissible.
 */
public final class DefaultAction {
    public final int kind;

    public DefaultAction(int kind) {
        this.kind = kind;
    }

    public void run(Screen screen) {
        switch (kind) {
            case 4:
                screen.finish();
                return;
            default:
                throw new IllegalStateException("No default action of kind " + kind);
        }
    }
}
