package app.connection;

import static org.junit.Assert.assertFalse;

import com.lanviren.taxi.driver.DriverApp;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.observers.TestObserver;
import model.ContactEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import protocol.Message;

/** A4.6: no login goes out before the connection is ready; any answer but 129 fails the login. */
@RunWith(RobolectricTestRunner.class)
public class TaskSupplierLoginTest {
    @Test
    public void loginWaitsForReadyAndOtherAnswersFail() {
        ConnectionManager controller = DriverApp.getInstance().session.connectionManager;
        TestObserver<Message> sent = controller.outgoing.test();
        ((Maybe<?>) new TaskSupplier(1, controller, "token").get()).test().assertNoValues().assertComplete();
        sent.assertNoValues();

        ((Completable) new TaskSupplier(0, controller, new ContactEvent()).get()).test()
                .assertError(e -> e.getMessage().startsWith("Unexpected message received before login is succeeded: ContactEvent"));
        assertFalse(controller.loginAccepted);
    }
}
