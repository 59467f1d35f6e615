package app.platform;

import static org.junit.Assert.assertEquals;

import app.network.EndpointRegistry;
import backend.BackendServer;
import com.lanviren.taxi.driver.DriverApp;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Pointer;

/** A4.12: the graph's plain HTTP client GETs the backend stand-in's endpoint list as bytes. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    @Test
    public void getReturnsTheResponseBody() throws Exception {
        try (BackendServer server = BackendServer.start(0)) {
            // The backend's address as the backend.url setting names it.
            Pointer backend = EndpointRegistry.fromSetting(server.httpUrl());
            String url = "http://" + backend.host + ":" + backend.port + "/endpoints";
            HttpClient client = (HttpClient) DriverApp.getInstance().component.httpClientProvider.get(); // the graph's

            io.reactivex.rxjava3.observers.TestObserver<Object> response = client.get(url, null).test();
            com.lanviren.taxi.driver.AppStart.await(() -> response.values().size() == 1); // answered on the main thread
            byte[] body = (byte[]) response.values().get(0);

            JSONArray endpoints = new JSONArray(new String(body, StandardCharsets.UTF_8));
            assertEquals(1, endpoints.length());
            assertEquals(String.valueOf(server.port()), endpoints.getJSONObject(0).getString("port"));
        }
    }
}
