package app.api;

import app.network.ApiClient;
import app.protocol.ProfileRequest;

import io.reactivex.rxjava3.core.Single;

import org.json.JSONObject;

/** The backend's profile calls. */
public final class ProfileService {
    public final ApiClient client;

    public ProfileService(ApiClient client) {
        this.client = client;
    }

    /** The driver's profile, as the backend's JSON answer. */
    public Single<Object> fetchProfile(ProfileRequest request) {
        return client.single("driver/profile", new JSONObject());
    }
}
