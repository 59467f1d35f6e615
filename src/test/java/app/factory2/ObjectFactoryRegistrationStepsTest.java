package app.factory2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.screens.LoadingScreen;
import app.steps.ProgressTask;
import app.ui.contract.FieldError;
import app.ui.contract.SettingsEvent;
import core.AppContext;
import core.BaseEvent;
import driver.onboarding.DriverRegistrationController;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A9.9: the registration's progress step opens a progress page with its text, kept by the step until it finishes. */
@RunWith(RobolectricTestRunner.class)
public class ObjectFactoryRegistrationStepsTest {
    @Test
    public void progressStepShowsTheProgressPageAndClosesItOnFinish() throws Exception {
        ProgressTask task = new ProgressTask(new DriverRegistrationController(new AppContext(RuntimeEnvironment.getApplication())));

        LoadingScreen page = (LoadingScreen) new ObjectFactory(task, 17).get();

        assertEquals(LoadingScreen.MODE_PROGRESS, page.mode);
        assertSame(page, task.screenRef);
        Field pending = screen.Screen.class.getDeclaredField("pendingCommands");
        pending.setAccessible(true);
        Map<Enum, Object> sent = new LinkedHashMap<>();
        for (Object command : (List<?>) pending.get(page)) {
            sent.put(((BaseEvent) command).type, ((BaseEvent) command).payload);
        }
        assertEquals(Boolean.TRUE, sent.get(SettingsEvent.SHOW_PROGRESS));
        assertEquals(Boolean.FALSE, sent.get(SettingsEvent.SHOW_UPDATE_AVAILABLE_SWITCH));
        assertNotNull(((FieldError) sent.get(SettingsEvent.SET_TEXTS)).field);

        task.finish();
        assertTrue(page.getFinished());
        assertNull(task.screenRef);
    }
}
