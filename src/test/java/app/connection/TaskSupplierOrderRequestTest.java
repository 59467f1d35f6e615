package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.PreferenceMigrator;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.TestObserver;
import model.ContactEvent;
import model.Money;
import model.OrderRequest;
import model.StoredMessage;
import network.ApiConnection;
import network.RequestChannel;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import protocol.Message;
import registry.SessionRunner;
import wrappers.SessionWrapper;

/** A4.16: an order info request goes on the channel as OrderRequest; the stored reply's fields come back. */
@RunWith(RobolectricTestRunner.class)
public class TaskSupplierOrderRequestTest {
    @Test
    public void infoRequestIsSentAndReplyMapped() throws Exception {
        ConnectionManager manager = new ConnectionManager(new AuthStorage(new PreferenceMigrator(null)));
        manager.setState(ConnectionState.SignedIn);
        TestObserver<Message> sent = manager.outgoing.test();
        SessionRunner runner = new SessionRunner(new ApiConnection(new RequestChannel(() -> manager)));

        TestObserver<Object> info = ((Single<Object>) new TaskSupplier(13, new SessionWrapper(runner), Money.parse("o7")).get()).test();
        OrderRequest request = (OrderRequest) sent.values().get(0);
        assertEquals(Money.parse("o7"), request.orderId);
        assertTrue(request.payload.length > 0);

        StoredMessage reply = new StoredMessage();
        reply.fields = new JSONObject("{\"price\":12}");
        manager.replies.emit(reply);
        info.assertValue(reply.fields);
    }

    @Test
    public void unexpectedReplyFails() {
        ConnectionManager manager = new ConnectionManager(new AuthStorage(new PreferenceMigrator(null)));
        manager.setState(ConnectionState.SignedIn);
        SessionRunner runner = new SessionRunner(new ApiConnection(new RequestChannel(() -> manager)));
        TestObserver<Object> info = ((Single<Object>) new TaskSupplier(13, new SessionWrapper(runner), Money.parse("o7")).get()).test();
        manager.replies.emit(new ContactEvent());
        info.assertError(IllegalStateException.class);
    }
}
