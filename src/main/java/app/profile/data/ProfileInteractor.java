package app.profile.data;

import app.usecase.ProfileUseCase;

import java.util.function.Supplier;

/**
 * The profile screen's access to the driver's account at the backend: the use case over its API and
 * the app's services (made on first use), kind 14.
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
}
