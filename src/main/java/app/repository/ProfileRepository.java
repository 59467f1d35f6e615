package app.repository;

import app.api.ProfileApi;
import app.network.ApiClient;

/** Where the driver's profile comes from: the backend's profile API. */
public final class ProfileRepository {
    public final ProfileApi api;

    public ProfileRepository(ApiClient client) {
        this.api = new ProfileApi(client);
    }
}
