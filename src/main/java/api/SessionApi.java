package api;

import io.reactivex.rxjava3.core.Completable;

import proto.ProfileUpdate;

/** What the app asks of the open session. */
public interface SessionApi {
    /** Sends a change of the driver's profile; completes once it is written. */
    Completable sendUpdate(ProfileUpdate update);
}
