package app.orders.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.driver.ui.HeaderViewImpl;
import app.driver.ui.ItemViewImpl;

import com.lanviren.taxi.driver.R;

import i2.X_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listing.HeaderBinder;
import listing.ItemBinder;
import listing.ListItem;

/**
 * The rows of the scheduled jobs' list: a day's header (item_orders_day_header), which the list's (OrdersScreen.jobList)
 * primary listener (a listing.HeaderBinder) fills, or an order or offer (item_orders_row), which its
 * secondary listener (a listing.ItemBinder) fills; a tap on an order or offer picks it.
 */
public final class OrderRows extends adapter.RecyclerAdapter implements adapters.ListAdapter {

    public final OrdersScreen screen;
    private List<Object> rows = Collections.emptyList();

    public OrderRows(OrdersScreen screen) {
        super(new helper.ListHelper(R.layout.item_orders_row, 1, ItemViewImpl::new));
        this.screen = screen;
    }

    @Override
    public void update(List<?> entries) {
        rows = entries == null ? Collections.emptyList() : new ArrayList<>(entries);
        super.update(entries);
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof DayHeaderItem ? 0 : 1;
    }

    @Override
    public X_2 g(ViewGroup parent, int viewType) {
        return viewType == 0
                ? new HeaderViewImpl(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orders_day_header, parent, false))
                : super.g(parent, viewType);
    }

    @Override
    public void f(X_2 holder, int position) {
        Object row = rows.get(position);
        if (holder instanceof HeaderViewImpl) {
            ((HeaderBinder) screen.jobList.primaryListener).bind((ListItem) row, (HeaderViewImpl) holder);
        } else {
            ((ItemBinder) screen.jobList.secondaryListener).bind(row, (ItemViewImpl) holder);
            holder.a.setOnClickListener(clicked -> screen.jobDetailsPanel.select(row));
        }
    }
}
