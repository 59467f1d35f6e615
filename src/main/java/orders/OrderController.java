package orders;

/**
 * The handle of an order that the trip page can end: cancel() is called once the driver's
 * cancellation went through (DispatchHolder.onCancelled), before the page closes.
 */
public interface OrderController {
    void cancel();
}
