// Stand-in for AndroidX RecyclerView's Adapter (androidx.recyclerview, shrunk to i2.z_2): the library
// comes only as an AAR whose classes read their own resources.
package i2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Supplies the rows of a RecyclerView: how many there are, a new holder for a row and the binding of a
 * holder to a position.
 */
public abstract class z_2 {
    /** Tells the lists showing this adapter which rows came or went. */
    public final RecyclerView.AdapterDataObservable a = new RecyclerView.AdapterDataObservable();

    /** The number of rows (getItemCount). */
    public abstract int b();

    /** Shows row {@code position} in {@code holder} (onBindViewHolder). */
    public abstract void f(X_2 holder, int position);

    /** The kind of row at {@code position} (getItemViewType): one kind unless the adapter says otherwise. */
    public int getItemViewType(int position) {
        return 0;
    }

    /** Builds a holder for a row of {@code viewType} inside {@code parent} (onCreateViewHolder). */
    public abstract X_2 g(ViewGroup parent, int viewType);

    /** Every row may have changed (notifyDataSetChanged): the lists showing this adapter rebuild them. */
    public final void refresh() {
        a.c();
    }
}
