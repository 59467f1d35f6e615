package app.interactors;

import app.profile.data.ProfileInteractor;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

/** Maps a backend answer of the profile page, by kind: 8 the account deletion's, empty unless the account was deleted. */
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
        return answer instanceof org.json.JSONObject && ((org.json.JSONObject) answer).optBoolean("deleted", false) ? Maybe.just(answer) : Maybe.empty();
    }
}
