/*
 * Adapter hooks: resolving a view type from an ItemHolder, and taking a position with a
 * RecyclerView.
 */
package tasks;

import androidx.recyclerview.widget.RecyclerView;

import items.ItemHolder;

public interface RecyclerAdapterCallback {
    int resolveViewType(ItemHolder itemHolder);
    void bindItemView(int position, RecyclerView recyclerView);
}
