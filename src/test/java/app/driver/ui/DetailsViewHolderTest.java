package app.driver.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import listing.ItemPosition;
import listing.ListAdapter;
import listing.ListRow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A7.10: the details card lists one row per adapter item, marks only the last, and rebuilds on refresh. */
@RunWith(RobolectricTestRunner.class)
public class DetailsViewHolderTest {
    @Test
    public void rowsFollowTheAdapter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View card = LayoutInflater.from(activity).inflate(2131492984, null, false);
        DetailsViewHolder holder = new DetailsViewHolder(card);
        List<String> items = new ArrayList<>(List.of("10 trips", "rating 4.8", "2 weeks"));
        holder.getListContainer().setAdapter(new ListAdapter() {
            @Override public int itemCount() { return items.size(); }
            @Override public void bind(ItemPosition position, ListRow row) {
                ((ListRowViewHolder) row).getTitleView().setTextValue(items.get(position.index));
            }
        });

        ViewGroup rows = (ViewGroup) card.findViewById(2131296599);
        assertEquals(3, rows.getChildCount());
        assertEquals("rating 4.8", ((TextView) rows.getChildAt(1).findViewById(2131296597)).getText().toString());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(2131296595).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(2131296595).getVisibility());

        items.remove(2);
        holder.getListContainer().refresh();
        assertEquals(2, rows.getChildCount());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(2131296595).getVisibility());
    }
}
