package widgets;

/** A panel of a view with one action; action.callback runs when the panel's action is used. */
public final class PanelBinding {
    public final Action action = new Action();

    /** Uses the panel's action. */
    public void perform() {
        Object callback = action.callback;
        if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        } else if (callback instanceof io.reactivex.rxjava3.functions.Consumer) {
            try {
                ((io.reactivex.rxjava3.functions.Consumer) callback).accept(this);
            } catch (Throwable error) {
                throw new IllegalStateException(error);
            }
        }
    }

    /** The panel's action. */
    public static final class Action {
        public Object callback;
    }
}
