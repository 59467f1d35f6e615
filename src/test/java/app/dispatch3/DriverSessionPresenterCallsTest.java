package app.dispatch3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.storage.PreferenceStore;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A4.4: a session error moves the screen state to 4 with a "[#sh_…]" tag; bad stored messages are dropped. */
@RunWith(RobolectricTestRunner.class)
public class DriverSessionPresenterCallsTest {
    @Test
    public void sessionErrorShowsHashTagAndState4() {
        DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
        List<String> shown = new ArrayList<>();
        session.messageView = (text, longDuration) -> shown.add(text);

        session.onSessionError(new IllegalStateException("boom")).test().assertComplete();

        assertEquals(4, session.state);
        assertTrue(shown.get(0), shown.get(0).matches("\\[#sh_[0-9a-fA-F]{8}]"));
    }

    @Test
    public void unreadableStoredMessageIsRemoved() {
        DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
        Map<String, String> values = new HashMap<>();
        values.put("order", "not json");
        session.localStore = new PreferenceStore() {
            public void put(String key, String value) { values.put(key, value); }
            public String get(String key) { return values.get(key); }
            public void remove(String key) { values.remove(key); }
            public void migrate() { }
        };
        try {
            DriverSessionPresenter.readLocalMessage(session, "order");
            fail("expected IOException");
        } catch (IOException expected) {
            assertFalse(values.containsKey("order"));
        }
    }
}
