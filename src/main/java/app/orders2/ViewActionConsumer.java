package app.orders2;

import java.util.function.Consumer;

/**
 * A tap on row index of the trip's stop list (ItemAdapter): that stop becomes the next point the
 * trip heads to.
 */
public final class ViewActionConsumer implements Consumer<Object> {
    public final DriverOnTheWayController controller;
    public final int index;

    public ViewActionConsumer(DriverOnTheWayController controller, int index) {
        this.controller = controller;
        this.index = index;
    }

    @Override
    public void accept(Object view) {
        controller.setNextPoint(index);
    }
}
