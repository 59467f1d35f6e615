// Stand-in for AndroidX RecyclerView's ViewHolder (androidx.recyclerview, shrunk to i2.X_2): the
// library comes only as an AAR whose classes read their own resources.
package i2;

import android.view.View;

/**
 * Holds the view of one list row; subclasses keep the row's widgets beside it.
 */
public abstract class X_2 {
    /** The row's view (itemView). */
    public final View a;

    public X_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.a = itemView;
    }
}
