package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.ui.command.ProfileCommand;
import core.AppContext;
import core.BaseEvent;
import events.ProfileAction;
import events.ProfileEditEvent;
import java.lang.reflect.Field;
import java.util.List;
import model.ProfileData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A9.1: the profile edit saves a copy of the stored profile with the typed name; a blank license is refused. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePresenterTest {
    private final AppContext app = new AppContext(RuntimeEnvironment.getApplication());
    private final ProfileData stored = new ProfileData();

    private ProfilePresenter openedWith(String license) {
        stored.license = license;
        stored.fullName = "Ann Lee";
        app.data = stored;
        ProfilePresenter presenter = new ProfilePresenter(app, true);
        presenter.onStart();
        presenter.onResume();
        return presenter;
    }

    @Test
    public void changedNameIsSavedAsACopyAndTheScreenFinishes() {
        ProfilePresenter presenter = openedWith("L-123");
        presenter.onEvent(new ProfileEditEvent(ProfileAction.NAME_CHANGED, "Bo Chen"));
        presenter.onEvent(new ProfileEditEvent(ProfileAction.SAVE, null));

        ProfileData saved = (ProfileData) app.data;
        assertNotSame(stored, saved);
        assertEquals("Bo Chen", saved.fullName);
        assertEquals("L-123", saved.license);
        assertEquals("Ann Lee", stored.fullName);
        assertSame(Boolean.TRUE, presenter.result);
    }

    @Test
    public void blankLicenseShowsTheRequiredErrorAndSavesNothing() throws Exception {
        ProfilePresenter presenter = openedWith("L-123");
        presenter.onEvent(new ProfileEditEvent(ProfileAction.LICENSE_CHANGED, "   "));
        presenter.onEvent(new ProfileEditEvent(ProfileAction.SAVE, null));

        assertSame(stored, app.data);
        assertNull(presenter.result);
        Field pending = screen.Screen.class.getDeclaredField("pendingCommands");
        pending.setAccessible(true);
        List<?> commands = (List<?>) pending.get(presenter);
        assertTrue(commands.stream().anyMatch(c -> ((BaseEvent) c).type == ProfileCommand.SHOW_LICENSE_REQUIRED_ERROR));
    }
}
