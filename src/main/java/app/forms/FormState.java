package app.forms;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment form's work: the requests running, pending and queued, and the coordinator that opens
 * its pages (a PaymentScreenCoordinator). ActionConsumer kind 13 opens the 3-D Secure page from the
 * bottom only while all three are empty.
 */
public final class FormState {
    public final List<Object> running = new ArrayList<>();
    public final List<Object> pending = new ArrayList<>();
    public final List<Object> queue = new ArrayList<>();
    public final Object coordinator;

    public FormState(Object coordinator) {
        this.coordinator = coordinator;
    }
}
