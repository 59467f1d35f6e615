package app.api;

import app.network.ApiClient;
import app.protocol.ProfileRequest;
import app.scheduling.Scheduler;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONObject;

/** The backend's profile calls. */
public final class ProfileService {
    public final ApiClient client;

    public ProfileService(ApiClient client) {
        this.client = client;
    }

    /** Deletes the signed-in driver's account (once the driver confirmed); the answer says whether it was deleted. */
    public Single<Object> deleteAccount(ProfileRequest request) {
        return Single.<Object>fromCallable(() -> ApiClient.callAsDriver("driver/account/delete", new JSONObject()))
                .subscribeOn(Schedulers.io()).observeOn(Scheduler.mainThread());
    }
}
