package app.api;

import app.network.ApiClient;

/** The backend's profile API: its service over the app's ApiClient. */
public final class ProfileApi {
    public final ProfileService service;

    public ProfileApi(ApiClient client) {
        this.service = new ProfileService(client);
    }
}
