package app.listing;

import java.util.ArrayList;

/** Hears of the orders the driver selected in the order list (ItemListPresenter). */
public interface SelectionListener {
    void onItemsSelected(ArrayList items);
}
