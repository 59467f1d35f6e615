package app.interactors;

import app.profile.data.ProfileInteractor;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

/** Maps a loaded answer through the interactor, by kind: 8 the profile, empty when the answer has none. */
public final class InteractorMapper implements Function<Object, MaybeSource<Object>> {
    public final ProfileInteractor interactor;
    public final int kind;

    public InteractorMapper(ProfileInteractor interactor, int kind) {
        this.interactor = interactor;
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> apply(Object answer) {
        if (kind != 8) {
            throw new IllegalStateException("No interactor mapper of kind " + kind);
        }
        Object profile = interactor.toProfile(answer);
        return profile == null ? Maybe.empty() : Maybe.just(profile);
    }
}
