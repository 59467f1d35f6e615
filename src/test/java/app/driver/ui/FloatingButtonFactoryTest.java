package app.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.widget.EditText;
import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import com.lanviren.taxi.driver.DriverApp;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import screen.Screen;
import androidx.appcompat.widget.SwitchCompat;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverFloatingButtonActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import views.FieldView;

/** A5.13: the bubble settings screen binds its on/off switch and opacity field, and its content shows the title then the message. */
@RunWith(RobolectricTestRunner.class)
public class FloatingButtonFactoryTest {
    @Test
    public void switchOpacityAndTextsAreBound() {
        // The navigator attaches a screen while the activity is created (BaseActivity); here the settings screen that opens it.
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        new DriverSessionPresenter(Schedulers.trampoline()).tariffOptions = app.component;
        ActivityController<DriverFloatingButtonActivity> controller = Robolectric.buildActivity(DriverFloatingButtonActivity.class);
        controller.get().screen = (Screen) new MainScreenFactory(app.component.getScreenContext(), 9).get();
        DriverFloatingButtonActivity activity = controller.create().get();
        assertFalse(activity.isFinishing());
        SwitchCompat bubbleSwitch = (SwitchCompat) activity.buttonView.getValue();
        assertNotNull(bubbleSwitch);
        assertSame(activity.findViewById(R.id.floating_switch), bubbleSwitch);

        FieldView opacity = (FieldView) new FloatingButtonFactory(activity, 1).invoke();
        opacity.setValue("80");
        assertEquals("80", ((EditText) activity.findViewById(R.id.floating_bubble_opacity)).getText().toString());

        Z.m_2 composer = new Z.m_2();
        new FloatingButtonContent(activity).invoke(composer, 0);
        assertEquals(List.of(activity.getString(R.string.floating_switch), activity.getString(R.string.floating_button_message)), composer.texts);
    }
}
