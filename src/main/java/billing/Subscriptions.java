package billing;

import java.util.Collections;
import java.util.List;

/** The subscriptions the driver can buy or holds, as the subscriptions screen lists them. */
public final class Subscriptions {
    public final List<Object> items;

    public Subscriptions(List<Object> items) {
        this.items = items == null ? Collections.emptyList() : Collections.unmodifiableList(items);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public String toString() {
        return "Subscriptions" + items;
    }
}
