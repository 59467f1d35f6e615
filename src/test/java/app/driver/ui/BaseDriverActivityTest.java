package app.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import com.lanviren.taxi.driver.view.map.DriverMapFragmentNew;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A5.5: a driver map screen lays out its frame and controls, binds the map's menu button, and turns window insets into paddings. */
@RunWith(RobolectricTestRunner.class)
public class BaseDriverActivityTest {
    /** The program has no subclass yet: the least one, naming the frame and controls layouts made for these screens. */
    public static class DriverScreen extends BaseDriverMapActivity {
        @Override
        public ScreenCreationParams createScreenConfig() {
            return new ScreenCreationParams(R.layout.driver_screen, R.layout.driver_screen_controls, Color.BLACK, Color.WHITE);
        }
    }

    @Test
    public void frameControlsMenuButtonAndInsets() {
        DriverScreen screen = Robolectric.buildActivity(DriverScreen.class).setup().get();
        assertNotNull(screen.findViewById(R.id.slide_to_action));
        assertNotNull(screen.findViewById(R.id.actionButton));
        DriverMapFragmentNew map = (DriverMapFragmentNew) screen.getMapFragmentProvider().getValue();
        assertSame(screen.findViewById(R.id.menuButton), map.menuButton);

        WindowInsets insets = new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 40, 0, 30)).build();
        screen.getWindow().getDecorView().dispatchApplyWindowInsets(insets);
        View overlay = screen.findViewById(R.id.slideOverlayView);
        assertEquals(40, overlay.getPaddingTop());
        assertEquals(30, screen.findViewById(R.id.slide_to_action).getPaddingBottom());
    }
}
