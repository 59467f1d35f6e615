package app.dispatch3;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A4.4: bad stored messages are dropped. */
@RunWith(RobolectricTestRunner.class)
public class DriverSessionPresenterCallsTest {
    @Test
    public void unreadableStoredMessageIsRemoved() {
        DriverSessionPresenter session = DriverSessionPresenter.current();
        session.localStore.put("order", "not json");
        try {
            DriverSessionPresenter.readLocalMessage(session, "order");
            fail("expected IOException");
        } catch (IOException expected) {
            assertNull(session.localStore.get("order"));
        }
    }
}
