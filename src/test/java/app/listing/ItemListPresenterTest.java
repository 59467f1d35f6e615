package app.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.dispatch3.DriverSessionPresenter;
import app.model.Location;
import app.protocol.PayloadInfo;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import model.Money;
import orders.Order;
import orders.OrderDetails;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A6.11: the session's order list keeps the selected orders first and rebuilds the pending list on each reload. */
@RunWith(RobolectricTestRunner.class)
public class ItemListPresenterTest {
    @Test
    public void reloadKeepsSelectionAndDropsStaleItems() {
        DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
        ItemListPresenter list = session.itemListPresenter;
        ArrayList<Object> told = new ArrayList<>();
        session.selectionListener = told::addAll;
        TestObserver<Object> updates = session.updates.test();
        TestObserver<Object> refresh = session.refreshState.test();

        OrderDetails details = new OrderDetails(Money.parse("7"), null, false, null, null, null, null, null, null, null);
        Order selected = new Order(null, new PayloadInfo(null, details, null, null, null, null, null, null));
        list.onSelectionChanged(new ArrayList<>(Collections.singletonList(selected)));
        assertEquals(Collections.singletonList(selected), told);
        list.onLocation(new Location(1, 2, 3));

        list.onListLoaded(new ArrayList<>(Arrays.asList("a", "b")), true);
        assertEquals(Arrays.asList(selected, "a", "b"), new ArrayList<>(list.pendingItems.items));
        assertSame(details.id, selected.resolvedDetails.id);
        updates.assertValueCount(1);

        list.onListLoaded(new ArrayList<>(Collections.singletonList("c")), false);
        refresh.assertValues(true, false);
        updates.assertValueCount(1);
        assertEquals(3, list.pendingItems.items.size());
    }
}
