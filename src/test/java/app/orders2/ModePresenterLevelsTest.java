package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.network.EndpointRegistry;
import app.screen.ScreenFeature;
import backend.BackendServer;
import backend.BackendState;
import binding.ListBinding;
import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverLadderActivity;
import levels.LevelItem;
import levels.LevelRequirement;
import levels.LevelsPresenter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A10.4: the side menu's levels item opens the levels page, which lists the backend's levels with the driver's own and the progress towards the next. */
@RunWith(RobolectricTestRunner.class)
public class ModePresenterLevelsTest {
    private BackendServer server;

    @Before public void startBackend() throws Exception {
        server = AppStart.backend();
    }

    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    @Test
    public void levelsPageListsTheBackendsLevelsWithTheDriversProgress() throws Exception {
        AppStart.knownDriver().findViewById(R.id.main_drawer_ladder).performClick();
        BaseActivity page = AppStart.started(DriverLadderActivity.class);
        ListBinding list = ((LevelsPresenter) ((ScreenFeature) page.screen.getView()).viewBinding).levelList;
        AppStart.await(() -> list.rows.size() == BackendState.LEVELS.size());

        LevelItem first = (LevelItem) list.rows.get(0);
        LevelItem next = (LevelItem) list.rows.get(1);
        assertTrue(first.current);
        assertFalse(next.current || next.passed);
        // The next level's trips: those the driver finished (none yet) against those it takes.
        assertEquals("0 / 10", ((LevelRequirement) next.requirements.get(1)).value);
    }
}
