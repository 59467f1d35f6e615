package cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import orders.OrderItem;

import utils.DateUtils;

/**
 * The order history grouped by local day: groups maps each day key (newest first) to that day's
 * items, index maps each item to its day key. capacity is the expected number of days; flags is
 * kept for the caller (0 so far).
 */
public final class GroupedItems {
    public final int capacity;
    public final byte flags;
    public final Object groups = new TreeMap<Long, List<OrderItem>>(Collections.reverseOrder());
    public final Object index = new HashMap<OrderItem, Long>();

    public GroupedItems(int capacity, byte flags) {
        this.capacity = capacity;
        this.flags = flags;
    }

    /** Puts the item in the group of its day (day 0 when it has no time); an item already kept moves there. */
    @SuppressWarnings("unchecked")
    public void add(OrderItem item) {
        TreeMap<Long, List<OrderItem>> days = (TreeMap<Long, List<OrderItem>>) groups;
        HashMap<OrderItem, Long> keys = (HashMap<OrderItem, Long>) index;
        Long old = keys.remove(item);
        if (old != null) {
            List<OrderItem> oldDay = days.get(old);
            if (oldDay != null) {
                oldDay.remove(item);
                if (oldDay.isEmpty()) {
                    days.remove(old);
                }
            }
        }
        Long time = item.getTimestamp();
        Long day = DateUtils.toDayKey(time == null ? 0L : time);
        days.computeIfAbsent(day, key -> new ArrayList<>()).add(item);
        keys.put(item, day);
    }
}
