package actions;

import presenter.Presenter;

/**
 * A click handler bound to a presenter; kind selects what the click does. Kind 29 (the info view's
 * action button) closes the presenter.
 */
public final class ClickAction implements Runnable {
    public final Presenter presenter;
    public final int kind;

    public ClickAction(Presenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29:
                presenter.close();
                break;
            default:
                throw new IllegalStateException("ClickAction kind " + kind + " has no action");
        }
    }
}
