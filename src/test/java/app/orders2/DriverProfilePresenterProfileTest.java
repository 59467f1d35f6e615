package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.dispatch5.MainScreenFactory;
import app.network.EndpointRegistry;
import commands.ProfileListCommandType;
import com.lanviren.taxi.driver.DriverApp;
import com.sun.net.httpserver.HttpServer;
import core.BaseEvent;
import events.LogoutAction;
import events.PaymentEvent;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A5.2: the profile menu loads the driver's profile from the backend once (its rows and logout: DriverMainActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class DriverProfilePresenterProfileTest {
    private static HttpServer backend;
    private static final AtomicInteger profileCalls = new AtomicInteger();

    @BeforeClass
    public static void startBackend() throws Exception {
        // A loopback stand-in for the backend's profile call, set as the app's backend before DriverApp builds its ApiClient.
        backend = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        backend.createContext("/driver/profile", exchange -> {
            profileCalls.incrementAndGet();
            byte[] body = "{\"profile\":{\"firstName\":\"Ana\",\"lastName\":\"Pop\"}}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        backend.start();
        System.setProperty(EndpointRegistry.SETTING, "http://localhost:" + backend.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty(EndpointRegistry.SETTING);
        backend.stop(0);
    }

    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
    private DriverProfilePresenter profile;
    private List<BaseEvent> commands;

    @Before
    @SuppressWarnings("unchecked")
    public void openProfile() throws Exception {
        profile = (DriverProfilePresenter) new MainScreenFactory(app.component.getScreenContext(), 12).get();
        profile.initialize();
        Field pending = screen.Screen.class.getDeclaredField("pendingCommands");
        pending.setAccessible(true);
        commands = (List<BaseEvent>) pending.get(profile);
    }

    @Test
    public void profileIsFetchedOnceAndItsNameShown() {
        int before = profileCalls.get();
        profile.onEvent(new PaymentEvent(LogoutAction.CONFIRM_DELETE_ACCOUNT, null));
        profile.onEvent(new PaymentEvent(LogoutAction.CONFIRM_DELETE_ACCOUNT, null));

        assertEquals(before + 1, profileCalls.get());
        assertTrue(profile.appState().userProfile instanceof profiles.UserProfile);
        assertEquals("Ana Pop", commands.stream().filter(c -> c.type == ProfileListCommandType.SET_FULL_NAME).findFirst().get().payload);
        assertEquals(ProfileListCommandType.SHOW_PROGRESS, commands.get(commands.size() - 1).type);
    }
}
