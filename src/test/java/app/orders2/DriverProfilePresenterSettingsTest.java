package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import app.settings.items.SettingsItem;
import app.ui.command.SettingsCommand;
import com.lanviren.taxi.driver.DriverApp;
import core.BaseEvent;
import events.ChooseEvent;
import events.ChooseItemAction;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSettings;

/** A5.3: the settings menu lists its rows at start; the bubble row toggles DRIVER_BUBBLE_ENABLED with overlay permission, else opens the bubble screen. */
@RunWith(RobolectricTestRunner.class)
public class DriverProfilePresenterSettingsTest {
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();

    private DriverProfilePresenter startSettings() {
        new DriverSessionPresenter(Schedulers.trampoline()).tariffOptions = app.component;
        DriverProfilePresenter settings = (DriverProfilePresenter) new MainScreenFactory(app.component.getScreenContext(), 9).get();
        settings.initialize();
        settings.onStart();
        return settings;
    }

    @SuppressWarnings("unchecked")
    private static List<SettingsItem> shownItems(DriverProfilePresenter presenter) throws Exception {
        Field pending = screen.Screen.class.getDeclaredField("pendingCommands");
        pending.setAccessible(true);
        List<BaseEvent> commands = (List<BaseEvent>) pending.get(presenter);
        BaseEvent last = commands.get(commands.size() - 1);
        assertEquals(SettingsCommand.SET_ITEMS, last.type);
        return (List<SettingsItem>) last.payload;
    }

    @Test
    public void bubbleRowTogglesTheStoredSwitchWithOverlayPermission() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        DriverProfilePresenter settings = startSettings();
        assertEquals(List.of(SettingsItem.CHANNELS, SettingsItem.BACKGROUND_RESTRICTIONS, SettingsItem.FLOATING_BUTTON), shownItems(settings));
        assertFalse(SettingsItem.FLOATING_BUTTON.enabled);

        settings.onEvent(new ChooseEvent(ChooseItemAction.CHOOSE_ITEM, SettingsItem.FLOATING_BUTTON));
        assertTrue(app.getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", 0).getBoolean("DRIVER_BUBBLE_ENABLED", false));
        assertTrue(shownItems(settings).contains(SettingsItem.FLOATING_BUTTON));
        assertTrue(SettingsItem.FLOATING_BUTTON.enabled);
    }

    @Test
    public void withoutOverlayPermissionTheBubbleRowOpensTheBubbleScreen() {
        ShadowSettings.setCanDrawOverlays(false);
        DriverProfilePresenter settings = startSettings();
        settings.onEvent(new ChooseEvent(ChooseItemAction.CHOOSE_ITEM, SettingsItem.FLOATING_BUTTON));
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.lanviren.taxi.driver.view.DriverFloatingButtonActivity", started.getComponent().getClassName());
        assertFalse(app.getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", 0).getBoolean("DRIVER_BUBBLE_ENABLED", false));
    }
}
