package extras;

import java.util.Collections;
import java.util.Map;

/**
 * The extra values the server sends with an order (name to value), as the order keeps them. A
 * missing map reads as empty.
 */
public final class OrderExtras {
    public final Map values;

    public OrderExtras(Map extra) {
        this.values = extra != null ? extra : Collections.emptyMap();
    }
}
