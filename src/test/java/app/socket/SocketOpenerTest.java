package app.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.network.EndpointRegistry;
import backend.BackendServer;
import handlers.ResponseHandler;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Pointer;

/** A4.8: the app's WebSocket to the backend, against the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class SocketOpenerTest {
    @Test
    public void socketCarriesTheSessionAndDisposeClosesIt() throws Exception {
        try (BackendServer server = BackendServer.start(0)) {
            Pointer pointer = EndpointRegistry.fromSetting(server.webSocketUrl());
            SocketConnector connector = new SocketConnector();
            BlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();
            ResponseHandler handler = new ResponseHandler() {
                @Override
                public void onOpen(ConnectionState connection) {
                }

                @Override
                public void onMessage(ConnectionState connection, String text) {
                    try {
                        received.add(new JSONObject(text));
                    } catch (org.json.JSONException e) {
                        throw new AssertionError(text, e);
                    }
                }

                @Override
                public void onClosed(ConnectionState connection, Throwable error) {
                }
            };
            BlockingQueue<Object> opened = new LinkedBlockingQueue<>();
            Disposable socket = Observable.create(new SocketOpener(pointer, connector, handler))
                    .subscribe(opened::add, Throwable::printStackTrace);

            ConnectionState connection = (ConnectionState) opened.poll(10, TimeUnit.SECONDS);
            assertNotNull("socket did not open", connection);
            // The upgrade carries the Host and X-Ray-Target headers and offers permessage-deflate.
            assertEquals("127.0.0.1:" + server.port(), server.upgrades.get(0).get("host"));
            assertNotNull(server.upgrades.get(0).get("x-ray-target"));
            assertTrue(server.upgrades.get(0).get("extensions").contains("permessage-deflate"));

            // Before a session start only 1 and 2 are accepted; the server's envelopes number its messages from 1.
            JSONObject location = new JSONObject().put("latitude", 1.0).put("longitude", 2.0).put("timestamp", 3L);
            assertTrue(connection.send(new JSONObject().put("id", 300).put("location", location).toString()));
            JSONObject refused = next(received);
            assertEquals(1, refused.getLong("firstId"));
            assertEquals(99, refused.getJSONArray("messages").getJSONObject(0).getInt("id"));
            assertTrue(connection.send(new JSONObject().put("id", 1).put("value", backend.BackendState.SAMPLE_CREDENTIAL).toString()));
            JSONObject start = next(received);
            assertEquals(2, start.getLong("firstId"));
            assertEquals(129, start.getJSONArray("messages").getJSONObject(0).getInt("id"));
            assertEquals(405, start.getJSONArray("messages").getJSONObject(3).getInt("id"));

            socket.dispose();
            for (int i = 0; i < 50 && !connector.openSockets.isEmpty(); i++) {
                Thread.sleep(100);
            }
            assertTrue(connector.openSockets.isEmpty());
        }
    }

    private static JSONObject next(BlockingQueue<JSONObject> received) throws InterruptedException {
        JSONObject message = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("no message from the backend", message);
        return message;
    }
}
