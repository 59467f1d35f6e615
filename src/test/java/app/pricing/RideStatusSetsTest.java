package app.pricing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import domain.OrderStatus;
import org.junit.Test;

/** A7.6: the order-status groups and the status flag of the trip steps. */
public class RideStatusSetsTest {
    @Test
    public void statusFlagsAndGroups() {
        assertEquals(Integer.valueOf(0), RideStatusSets.mapStatusToFlag(OrderStatus.STARTED));
        assertEquals(Integer.valueOf(0), RideStatusSets.mapStatusToFlag(OrderStatus.ARRIVED));
        assertEquals(Integer.valueOf(1), RideStatusSets.mapStatusToFlag(OrderStatus.TRANSFERRING));
        assertNull(RideStatusSets.mapStatusToFlag(OrderStatus.SEARCH));
        assertNull(RideStatusSets.mapStatusToFlag(null));

        // Groups built by union hold every member of their parts.
        assertTrue(RideStatusSets.nonFinalStatuses.containsAll(RideStatusSets.searchOrAssignedStatuses));
        assertTrue(RideStatusSets.nonFinalStatuses.containsAll(RideStatusSets.completedStatuses));
        assertFalse(RideStatusSets.nonFinalStatuses.contains(OrderStatus.FINISHED_PAID));
        assertTrue(RideStatusSets.searchOrAssignedStatuses.contains(OrderStatus.ASSIGNED));
    }
}
