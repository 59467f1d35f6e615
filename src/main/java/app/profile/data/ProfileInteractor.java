package app.profile.data;

import app.usecase.ProfileUseCase;

import java.util.function.Supplier;

import org.json.JSONObject;

import profiles.UserProfile;

/**
 * The profile screen's access to the driver's profile: the use case that loads it and the app's
 * services (made on first use). Kind 14 reads the backend's answer {"profile": {...}}.
 */
public final class ProfileInteractor {
    public final int kind;
    public final ProfileUseCase useCase;
    public final Supplier<?> services;

    public ProfileInteractor(int kind, ProfileUseCase useCase, Supplier<?> services) {
        this.kind = kind;
        this.useCase = useCase;
        this.services = services;
    }

    /** The profile in the backend's answer, or null when the answer has none. */
    public UserProfile toProfile(Object answer) {
        if (kind != 14) {
            throw new IllegalStateException("No profile interactor of kind " + kind);
        }
        if (!(answer instanceof JSONObject)) {
            return null;
        }
        JSONObject profile = ((JSONObject) answer).optJSONObject("profile");
        return profile == null ? null : new UserProfile(profile);
    }
}
