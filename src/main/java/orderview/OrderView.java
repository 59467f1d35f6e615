package orderview;

import app.ui.screen.ViewHost;

import appresources.AppResources;

import commands.OrderCommand;

import model.Amount;

import screen.CommandView;

/**
 * The order screen's view (app.orders2.OrderFragment): keeps the latest command of each type for the
 * activity that shows it (container) and reads the cost line the way the screen asked for it.
 */
public final class OrderView extends CommandView {
    public final ViewHost container;
    public final AppResources resources;

    public OrderView(ViewHost container, AppResources resources) {
        this.container = container;
        this.resources = resources;
    }

    /**
     * The amount the cost line shows: the driver's fee, the unpaid cost, the customer's fee or the
     * order's cost, whichever the screen sent last; null when the line is cleared.
     */
    public Amount shownCost() {
        for (OrderCommand type : new OrderCommand[]{OrderCommand.SHOW_DRIVER_FEE, OrderCommand.SHOW_UNPAID_COST,
                OrderCommand.SHOW_CUSTOMER_FEE, OrderCommand.SHOW_ORDER_COST}) {
            Object value = valueOf(type);
            if (value instanceof Amount) {
                return (Amount) value;
            }
            if (value instanceof orders.Order) {
                return ((orders.Order) value).cost();
            }
        }
        return null;
    }
}
