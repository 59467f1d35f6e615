package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import O9.a_2;
import android.content.Context;
import android.content.SharedPreferences;
import app.network.EndpointRegistry;
import backend.BackendServer;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import core.AppContext;
import events.ChannelAction;
import events.ChannelEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import model.Money;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import settings.SettingsStore;

/** A6.2: the channels the stand-in sends at the session's start are listed; toggled ones are saved on Done and close the screen; Back leaves them unsaved. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsViewModelTest {
    private static ChannelsViewModel open(AppContext context) {
        ChannelsViewModel screen = new ChannelsViewModel(context, false);
        screen.onResume();
        return screen;
    }

    @Test
    public void doneSavesToggledChannelsBackDoesNot() throws Exception {
        BackendServer server = AppStart.backend();
        try {
            AppStart.knownDriver();
            doneSavesToggledChannelsBackDoesNot(((DriverApp) RuntimeEnvironment.getApplication()).appContext);
        } finally {
            server.close();
            System.clearProperty(EndpointRegistry.SETTING);
        }
    }

    private void doneSavesToggledChannelsBackDoesNot(AppContext context) {
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("driver_settings", Context.MODE_PRIVATE);

        ChannelsViewModel back = open(context);
        assertEquals(new HashSet<>(Arrays.asList(Money.parse("city"), Money.parse("airport"))), new HashSet<>(back.availableChannels));
        back.onEvent(new ChannelEvent(ChannelAction.SWITCH_CHANNEL, new a_2(Money.parse("city"), true)));
        back.onEvent(new ChannelEvent(ChannelAction.EXIT, null));
        assertFalse(back.finishRequested);
        assertTrue(back.getFinished());
        assertFalse(stored.contains("working_channels"));

        ChannelsViewModel done = open(context);
        assertTrue(done.pendingChannels.isEmpty());
        done.onEvent(new ChannelEvent(ChannelAction.SWITCH_CHANNEL, new a_2(Money.parse("airport"), true)));
        done.onEvent(new ChannelEvent(ChannelAction.SAVE, null));
        assertTrue(done.finishRequested);
        assertTrue(done.getFinished());
        assertEquals(new HashSet<>(Collections.singletonList("airport")), stored.getStringSet("working_channels", null));
        assertEquals(Arrays.asList(Money.parse("airport")), ((model.DriverPreferences) done.settings().preferences).workingChannels);
    }
}
