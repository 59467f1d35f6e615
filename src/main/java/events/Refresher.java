package events;

import app.orders2.TaximeterControl;

/** Redraws a screen part when run, chosen by kind. 5: the taximeter's state. */
public final class Refresher implements Runnable {
    public final TaximeterControl control;
    public final int kind;

    public Refresher(TaximeterControl control, int kind) {
        this.control = control;
        this.kind = kind;
    }

    @Override
    public void run() {
        control.refreshState();
    }
}
