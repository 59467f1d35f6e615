package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import O9.a_2;
import android.content.Context;
import android.content.SharedPreferences;
import core.AppContext;
import events.ChannelAction;
import events.ChannelEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import model.Money;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import settings.SettingsStore;

/** A6.2: toggled working channels are saved on Done and close the screen; Back leaves them unsaved. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsViewModelTest {
    private static ChannelsViewModel open(AppContext context) {
        ChannelsViewModel screen = new ChannelsViewModel(context, false);
        ((model.DriverState) screen.settings().state).availableChannels = new ArrayList<>(Arrays.asList(Money.parse("a"), Money.parse("b")));
        screen.onResume();
        return screen;
    }

    @Test
    public void doneSavesToggledChannelsBackDoesNot() {
        AppContext context = new AppContext(RuntimeEnvironment.getApplication());
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("driver_settings", Context.MODE_PRIVATE);

        ChannelsViewModel back = open(context);
        back.onEvent(new ChannelEvent(ChannelAction.SWITCH_CHANNEL, new a_2(Money.parse("a"), true)));
        back.onEvent(new ChannelEvent(ChannelAction.EXIT, null));
        assertFalse(back.finishRequested);
        assertTrue(back.getFinished());
        assertFalse(stored.contains("working_channels"));

        ChannelsViewModel done = open(context);
        assertTrue(done.pendingChannels.isEmpty());
        done.onEvent(new ChannelEvent(ChannelAction.SWITCH_CHANNEL, new a_2(Money.parse("b"), true)));
        done.onEvent(new ChannelEvent(ChannelAction.SAVE, null));
        assertTrue(done.finishRequested);
        assertTrue(done.getFinished());
        assertEquals(new HashSet<>(Collections.singletonList("b")), stored.getStringSet("working_channels", null));
        assertEquals(Arrays.asList(Money.parse("b")), ((model.DriverPreferences) done.settings().preferences).workingChannels);
    }
}
