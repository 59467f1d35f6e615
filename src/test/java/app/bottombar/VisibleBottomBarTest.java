package app.bottombar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import com.lanviren.taxi.driver.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A5.23: the owner's bottom bar shows only while the item is hidden and its toggle view is selected. */
@RunWith(RobolectricTestRunner.class)
public class VisibleBottomBarTest {
    @Test
    public void ownerBarFollowsItemState() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        View item = new View(root.getContext());
        item.setId(R.id.bottomBar);
        root.addView(item);
        BottomBarOwner owner = new BottomBarOwner(new View(root.getContext()));
        VisibleBottomBar bar = new VisibleBottomBar(root, owner);

        new BottomBarVisibility(root, owner).setVisible(true);
        assertEquals(View.VISIBLE, owner.bottomBar.getVisibility());

        bar.setVisible(true);
        assertEquals(View.VISIBLE, item.getVisibility());
        assertEquals(View.GONE, owner.bottomBar.getVisibility());

        bar.setVisible(false);
        assertEquals(View.GONE, item.getVisibility());
        assertEquals(View.VISIBLE, owner.bottomBar.getVisibility());

        new BottomBarVisibility(root, owner).setVisible(false);
        bar.setVisible(false);
        assertEquals(View.GONE, owner.bottomBar.getVisibility());
    }
}
