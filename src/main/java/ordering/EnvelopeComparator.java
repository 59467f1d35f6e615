package ordering;

import java.util.Comparator;

import app.util.KeyedValue;

import protocol.Message;

/**
 * Orders an envelope's numbered messages (KeyedValue of number and message) by protocol id, so
 * messages of one kind are handled together; messages of the same id keep their number order.
 */
public final class EnvelopeComparator implements Comparator<Object> {
    @Override
    public int compare(Object first, Object second) {
        KeyedValue<Long, Message> a = (KeyedValue<Long, Message>) first;
        KeyedValue<Long, Message> b = (KeyedValue<Long, Message>) second;
        int byId = Integer.compare(a.value.getId(), b.value.getId());
        return byId != 0 ? byId : Long.compare(a.key, b.key);
    }
}
