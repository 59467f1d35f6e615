package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.PreferenceMigrator;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.observers.TestObserver;
import messages.DriverFlagEvent;
import model.ContactEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import proto.StringRequest;
import protocol.Message;

/** A4.6: LoginSuccess (129) stores acceptance and opens; other messages before login fail; login waits for ready. */
@RunWith(RobolectricTestRunner.class)
public class TaskSupplierLoginTest {
    @Test
    public void loginSuccessOpensAndLoginRequestWaitsForReady() {
        ConnectionManager controller = new ConnectionManager(new AuthStorage(new PreferenceMigrator(null)));
        DriverFlagEvent success = new DriverFlagEvent();
        success.active = true;
        success.value = "wss://localhost:9000";

        ((Completable) new TaskSupplier(0, controller, success).get()).test().assertComplete();
        assertTrue(controller.loginAccepted);
        assertEquals(ConnectionState.SigningIn, controller.state);
        assertEquals("wss://localhost:9000", controller.address);

        TestObserver<Message> sent = controller.outgoing.test();
        ((Maybe<?>) new TaskSupplier(1, controller, "token").get()).test().assertNoValues().assertComplete();
        sent.assertNoValues();
        controller.onConnected();
        ((Maybe<?>) new TaskSupplier(1, controller, "token").get()).test();
        assertEquals("token", ((StringRequest) sent.values().get(0)).value);
    }

    @Test
    public void otherMessageBeforeLoginFails() {
        ConnectionManager controller = new ConnectionManager(new AuthStorage(new PreferenceMigrator(null)));
        ((Completable) new TaskSupplier(0, controller, new ContactEvent()).get()).test()
                .assertError(e -> e.getMessage().startsWith("Unexpected message received before login is succeeded: ContactEvent"));
        assertFalse(controller.loginAccepted);
    }
}
