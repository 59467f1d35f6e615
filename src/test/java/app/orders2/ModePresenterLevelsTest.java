package app.orders2;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendState;
import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.android.presentation.view.AboutFeatureActivity;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverLadderActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side menu's levels item opens the levels page, which lists the backend's levels with the driver's own and the progress towards the next; its action opens the guide (no button without a label), which closes on its back button. */
@RunWith(RobolectricTestRunner.class)
public class ModePresenterLevelsTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();

    @Test
    public void levelsPageListsTheBackendsLevelsWithTheDriversProgress() throws Exception {
        AppStart.knownDriver().findViewById(R.id.main_drawer_ladder).performClick();
        BaseActivity page = AppStart.started(DriverLadderActivity.class);
        ViewGroup list = page.findViewById(R.id.ladder_levels_list);
        AppStart.await(() -> list.getChildCount() == BackendState.LEVELS.size());

        // The first level takes nothing; the next one shows the driver's progress: the rating is met,
        // the trips (none finished yet) are not.
        assertEquals(0, ((ViewGroup) list.getChildAt(0).findViewById(R.id.ladder_level_requirements)).getChildCount());
        ViewGroup next = list.getChildAt(1).findViewById(R.id.ladder_level_requirements);
        assertEquals(View.VISIBLE, next.getChildAt(0).findViewById(R.id.ladder_requirement_icon).getVisibility());
        View trips = next.getChildAt(1);
        assertEquals("0 / 10", ((TextView) trips.findViewById(R.id.ladder_requirement_amount)).getText().toString());
        assertEquals(View.INVISIBLE, trips.findViewById(R.id.ladder_requirement_icon).getVisibility());

        // The page's action opens the guide with its four steps.
        page.findViewById(R.id.action_button).performClick();
        BaseActivity guide = AppStart.started(AboutFeatureActivity.class);
        assertEquals(4, ((ViewGroup) guide.findViewById(R.id.steps)).getChildCount());
        DriverProfilePresenterSettingsTest.assertEveryShownButtonIsLabelled(guide.getWindow().getDecorView());
        guide.findViewById(R.id.back_button).performClick();   // its back button closes it
        org.junit.Assert.assertTrue(guide.isFinishing());
    }
}
