package app.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import app.screen.factory.ScreenContext;
import com.lanviren.taxi.android.presentation.EmergencyActivity;
import com.lanviren.taxi.driver.R;
import core.AppContext;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import screen.Screen;
import widget.ViewWidget;

/** A3.9: a view-field getter reads a screen's lazy widget over the view of the host's layout. */
@RunWith(RobolectricTestRunner.class)
public class ViewFieldGetterTest {
    @Test
    public void emergencyCallButtonIsReadFromItsLayout() {
        new DriverSessionPresenter(Schedulers.trampoline());
        ScreenContext screens = new ScreenContext(null, new AppContext(RuntimeEnvironment.getApplication()), null);
        ActivityController<EmergencyActivity> controller = Robolectric.buildActivity(EmergencyActivity.class);
        controller.get().screen = (Screen) new MainScreenFactory(screens, 6).get();
        EmergencyActivity activity = controller.create().get();

        ViewWidget call = (ViewWidget) new ViewFieldGetter(19).apply(activity);
        assertEquals(R.id.emergency_call_button, call.view.getId());
        assertSame(call, new ViewFieldGetter(19).apply(activity));
        assertEquals(R.id.emergency_message_text, ((ViewWidget) new ViewFieldGetter(21).apply(activity)).view.getId());
    }
}
