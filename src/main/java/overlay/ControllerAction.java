package overlay;

/**
 * The bubble's actions on its controller, by kind: 9 opens the panel, 10 closes it, 11 is the
 * panel's primary button (accept) and 12 its secondary one (decline).
 */
public final class ControllerAction implements Runnable {
    public final BubbleController controller;
    public final int kind;

    public ControllerAction(BubbleController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                controller.expand();
                return;
            case 10:
                controller.collapse();
                return;
            case 11:
                controller.accept();
                return;
            default:
                controller.decline();
                return;
        }
    }
}
