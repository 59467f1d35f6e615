/*
 * Reacts to location list events by keeping a pending CaptureRequestBuilder in step. Each rebuild
 * releases and empties the old builder, then starts a fresh one that carries the current
 * sessionInfo and sessionState. The fresh builder is filled first with selected orders that have
 * details and then with the new list, after which the presenter is signalled. Selection changes
 * accumulate in selectedItems and are passed on to the presenter's selection listener, so both
 * session fields must be set before a rebuild for the new builder to receive them.
 */
package app.listing;

import orders.OrderDetails;
import app.protocol.PayloadInfo;

import app.dispatch3.DriverSessionPresenter;
import app.location.LocationListCollector;

import capture.CaptureRequestBuilder;

import app.model.Location;

import kotlin.Unit;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import locations.LocationListListener;

import orders.Order;

import session.SessionInfo;

import util.SessionState;

public final class ItemListPresenter implements LocationListListener {
    public SessionInfo sessionInfo;
    public SessionState sessionState;
    public LocationListCollector dataSource;
    public final DriverSessionPresenter presenter;
    public final CaptureRequestBuilder selectedItems;
    /**
     * Replaced on every rebuild, so a reference held elsewhere goes stale after the next list
     * event.
     */
    public CaptureRequestBuilder pendingItems;

    public ItemListPresenter(DriverSessionPresenter presenter) {
        this.presenter = presenter;
        this.selectedItems = new CaptureRequestBuilder(1);
        this.pendingItems = new CaptureRequestBuilder(2);
    }

    @Override
    public final void onLocation(Location location) {
        // A single location is added to the current builder with no rebuild and no update signal.
        this.pendingItems.addAll(Collections.singletonList(location));
    }

    @Override
    public final void onListLoaded(AbstractList abstractList, boolean loaded) {
        // The refresh state always receives the loaded flag; when the flag is false the pending
        // list is left untouched.
        this.presenter.refreshState.emit(loaded);
        if (loaded) {
            this.rebuildList(abstractList);
        }
    }

    @Override
    public final void onListUpdated(AbstractList abstractList) {
        this.rebuildList(abstractList);
    }

    public final void rebuildList(AbstractList abstractList) {
        CaptureRequestBuilder previous = this.pendingItems;
        // The old builder is released, cleared and detached from the session before the new one
        // replaces it.
        previous.release();
        previous.items.clear();
        previous.sessionInfo = null;
        CaptureRequestBuilder builder = new CaptureRequestBuilder(2);
        this.pendingItems = builder;
        builder.sessionInfo = this.sessionInfo;
        builder.sessionState = this.sessionState;
        // Selected orders whose payload has null details are skipped, so three selections with one
        // lacking details add two orders, in HashSet order.
        for (Order order : (HashSet<Order>) this.selectedItems.items) {
            OrderDetails details = ((PayloadInfo) order.payload).details;
            if (details != null) {
                order.resolvedDetails = details.resolve();
                this.pendingItems.add(order);
            }
        }
        // Items from the new list go in after the selected orders.
        this.pendingItems.addAll(abstractList);
        this.presenter.updates.emit(Unit.INSTANCE);
    }

    @Override
    public final void onSelectionChanged(ArrayList arrayList) {
        // selectedItems only grows: nothing in this class removes entries from it.
        this.selectedItems.addAll(arrayList);
        this.presenter.selectionListener.onItemsSelected(arrayList);
    }
}
