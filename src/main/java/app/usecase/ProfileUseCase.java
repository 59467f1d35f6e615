package app.usecase;

import app.repository.ProfileRepository;

/** Loading the driver's profile from its repository. */
public final class ProfileUseCase {
    public final ProfileRepository repository;

    public ProfileUseCase(ProfileRepository repository) {
        this.repository = repository;
    }
}
