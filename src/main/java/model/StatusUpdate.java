package model;

/**
 * The outcome of a request to change an order's status. app.orders2.OrderEventHandler kind 0 maps
 * FAILED, NO_CREDIT and SUBSCRIPTION_SWITCH (ordinals 1 to 3) to commands; OK posts nothing.
 */
public final class StatusUpdate {
    public enum Result {
        OK,
        FAILED,
        NO_CREDIT,
        SUBSCRIPTION_SWITCH
    }

    public final Result result;

    public StatusUpdate(Result result) {
        this.result = result;
    }
}
